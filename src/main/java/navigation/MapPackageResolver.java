package navigation;

/** Checks a navigation app's package name: the trimmed name when it is a valid package name, else null. */
public final class MapPackageResolver {
    public static final c3.d_2 packagePattern = new c3.d_2("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");

    public static String resolvePackage(String packageName) {
        if (packageName == null) {
            return null;
        }
        String trimmed = packageName.trim();
        return trimmed.length() <= 255 && packagePattern.a(trimmed) ? trimmed : null;
    }
}
