package navigation;

/** A navigation app the driver may choose: its package (null for the device's default map app) and its label. */
public final class DestinationDefaults {
    /** The device's own handler of map links, always offered first. */
    public static final DestinationDefaults defaultApp = new DestinationDefaults(null, "기본 지도 앱");

    public final String packageName;
    public final String label;

    public DestinationDefaults(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DestinationDefaults && java.util.Objects.equals(packageName, ((DestinationDefaults) o).packageName)
                && label.equals(((DestinationDefaults) o).label);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(packageName) * 31 + label.hashCode();
    }
}
