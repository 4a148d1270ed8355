// Stands in for Compose material3's SurfaceKt: a box filled with its colour, content inside.
package androidx.compose.material3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;

public final class SurfaceKt {
    private SurfaceKt() {}

    public static void Surface(Object modifier, Object shape, long color, Object content, Composer composer) {
        Modifier m = modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion;
        if (color != ColorKt.Unspecified) m = BackgroundKt.background(m, color, shape instanceof Shape ? (Shape) shape : null);
        // Unlike material3's Surface, no LocalContentColor is provided to content.
        LayoutKt.Layout(content, null, m, new BoxMeasurePolicy(null), composer);
    }
}
