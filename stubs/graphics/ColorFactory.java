// Stands in for androidx.compose.ui.graphics.ColorKt (Color(Long), Color(Int)).
package graphics;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorFactory {
    public static long ofLong(long argb) {
        return ColorKt.Color(argb);
    }

    public static long ofInt(int argb) {
        return ColorKt.Color(argb);
    }
}
