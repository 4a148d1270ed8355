// Stands in for Compose UI's LocalDensity under another name.
package composition;

public final class LocalOwnerKey {
    private LocalOwnerKey() {}

    public static final runtime.StaticLocal density = androidx.compose.ui.platform.AndroidCompositionLocals.LocalDensity;
}
