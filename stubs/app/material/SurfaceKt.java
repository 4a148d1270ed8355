// Stands in for Compose material3's SurfaceKt under another name.
package app.material;

public final class SurfaceKt {
    private SurfaceKt() {}

    public static void Surface(Object modifier, Object shape, long color, float tonalElevation, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Drops tonalElevation, which material3 Surface also takes.
        androidx.compose.material3.SurfaceKt.Surface(modifier, shape, (defaults & 4) != 0 ? androidx.compose.ui.graphics.ColorKt.Unspecified : color, content, composer);
    }
}
