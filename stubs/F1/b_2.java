// Outlined string and hash steps under a name the code uses (see util.HashUtils).
package F1;

public final class b_2 {
    private b_2() {}

    public static int a(float value, int hash, int factor) { return (hash + Float.hashCode(value)) * factor; }

    public static String j(int value, String prefix) { return prefix + value; }

    public static String k(int value, String prefix, String suffix) { return prefix + value + suffix; }

    public static String p(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }

    public static String y(String a, String b, String c) { return a + b + c; }
}
