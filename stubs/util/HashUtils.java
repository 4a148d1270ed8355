// Outlined steps of data-class hashCode/toString under names the code uses: a hash step gives
// (hash + hashCode(value)) * factor; the string steps append in argument order.
package util;

import java.util.List;

public final class HashUtils {
    private HashUtils() {}

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) { sb.append(a).append(b).append(c).append(d); }

    public static String appendAndBuild(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }

    public static void appendPairs(StringBuilder sb, String a, String b, String c, String d) { appendAll(sb, a, b, c, d); }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) { return new StringBuilder(a).append(b).append(c).append(d).append(e); }

    public static int combine(long value, int hash, int factor) { return (hash + Long.hashCode(value)) * factor; }

    public static int combineBoolean(int hash, int factor, boolean value) { return (hash + Boolean.hashCode(value)) * factor; }

    public static int combineHash(int value, int hash, int factor) { return (hash + value) * factor; }

    public static int combineLong(long value, int hash, int factor) { return combine(value, hash, factor); }

    public static int combineString(int hash, String value, int factor) { return (hash + value.hashCode()) * factor; }

    public static String concat(String a, String b, String c) { return a + b + c; }

    public static String endToString(StringBuilder sb, String a, String b) { return appendAndBuild(sb, a, b); }

    public static String finish(StringBuilder sb, String a, String b) { return appendAndBuild(sb, a, b); }

    public static int hashBoolean(int hash, int factor, boolean value) { return combineBoolean(hash, factor, value); }

    public static int hashInt(int value, int hash, int factor) { return combineHash(value, hash, factor); }

    public static int hashStep(int hash, String value, int factor) { return combineString(hash, value, factor); }

    public static int hashString(int hash, String value, int factor) { return combineString(hash, value, factor); }

    public static String join(String a, String b, String c) { return a + b + c; }

    public static int mixBoolean(int hash, int factor, boolean value) { return combineBoolean(hash, factor, value); }

    public static int mixInt(int value, int hash, int factor) { return combineHash(value, hash, factor); }

    public static int mixList(List<?> value, int hash, int factor) { return (hash + value.hashCode()) * factor; }

    public static int mixLong(long value, int hash, int factor) { return combine(value, hash, factor); }

    public static int mixString(int hash, String value, int factor) { return combineString(hash, value, factor); }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) { return builderOf(a, b, c, d, e); }

    public static StringBuilder startToString(String a, String b, String c, String d, String e) { return builderOf(a, b, c, d, e); }

    public static String wrap(String a, String b, String c) { return a + b + c; }

    public static String wrapInt(int value, String prefix, String suffix) { return prefix + value + suffix; }
}
