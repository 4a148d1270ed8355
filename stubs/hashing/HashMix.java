// Outlined hash steps under a name the code uses: (hash + hashCode(value)) * factor.
package hashing;

public final class HashMix {
    private HashMix() {}

    public static int addBoolean(int hash, int factor, boolean value) { return (hash + Boolean.hashCode(value)) * factor; }

    public static int addFloat(float value, int hash, int factor) { return (hash + Float.hashCode(value)) * factor; }

    public static int addInt(int value, int hash, int factor) { return (hash + value) * factor; }

    public static int addLong(long value, int hash, int factor) { return (hash + Long.hashCode(value)) * factor; }

    public static int addString(int hash, String value, int factor) { return (hash + value.hashCode()) * factor; }
}
