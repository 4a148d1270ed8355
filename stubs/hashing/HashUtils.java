// Outlined hash step under a name the code uses: (hash + value.hashCode()) * factor.
package hashing;

public final class HashUtils {
    private HashUtils() {}

    public static int append(int hash, String value, int factor) { return (hash + value.hashCode()) * factor; }
}
