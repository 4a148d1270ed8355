// Stands in for Compose foundation's selection defaults (type holder; value is the unspecified handle offset).
package app.core;

public final class SelectionDefaults {
    public static final long value = 0x7fc000007fc00000L;
}
