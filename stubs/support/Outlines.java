// Outlined hash steps under a name the code uses: (hash + hashCode(value)) * factor.
package support;

public final class Outlines {
    private Outlines() {}

    public static int mixInt(int value, int hash, int factor) { return (hash + value) * factor; }

    public static int mixLong(long value, int hash, int factor) { return (hash + Long.hashCode(value)) * factor; }

    public static int mixString(int hash, String value, int factor) { return (hash + value.hashCode()) * factor; }
}
