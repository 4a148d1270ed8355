package navigation;

import kotlin.text.Regex;

/** Checks a navigation app's package name: the trimmed name when it is a valid package name, else null. */
public final class MapPackageResolver {
    public static final Regex packagePattern = new Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");

    public static String resolvePackage(String packageName) {
        if (packageName == null) {
            return null;
        }
        String trimmed = packageName.trim();
        return trimmed.length() <= 255 && packagePattern.matches(trimmed) ? trimmed : null;
    }
}
