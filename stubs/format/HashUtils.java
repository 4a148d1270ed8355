// Outlined toString step under a name the code uses.
package format;

public final class HashUtils {
    private HashUtils() {}

    public static String appendWithSuffix(StringBuilder sb, float value, char suffix) { return sb.append(value).append(suffix).toString(); }
}
