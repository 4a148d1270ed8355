// Outlined steps of data-class hashCode/toString under a name the code uses (see app.util.HashUtils).
package app.common;

import java.util.List;

public final class HashUtils {
    private HashUtils() {}

    public static String appendAndBuild(StringBuilder sb, float value, char suffix) { return sb.append(value).append(suffix).toString(); }

    public static int hashCombineInt(int value, int hash, int factor) { return (hash + value) * factor; }

    public static int hashCombineList(List<?> value, int hash, int factor) { return (hash + value.hashCode()) * factor; }

    public static int hashCombineObject(int hash, String value, int factor) { return (hash + value.hashCode()) * factor; }

    public static StringBuilder joinFields(String a, String b, String c, String d, String e) { return new StringBuilder(a).append(b).append(c).append(d).append(e); }

    public static void showMessage(String message, app.ui.CollectionViewModel viewModel) { app.util.HashUtils.showMessage(message, viewModel); }
}
