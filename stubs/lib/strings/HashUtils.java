// Outlined toString steps under a name the code uses.
package lib.strings;

public final class HashUtils {
    private HashUtils() {}

    public static String appendAndBuild(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }

    public static String wrap(String a, String b, String c) { return a + b + c; }
}
