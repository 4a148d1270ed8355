// Stands in for Compose material3's ButtonKt and DividerKt under their short name (b, d, e = Button, OutlinedButton, TextButton; c = HorizontalDivider).
package O;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;

/**
 * Outlined and text buttons render as a plain Button, ignoring shape, colors, border and padding,
 * and the divider's default color is a fixed 0.
 */
public final class n0_2 {
    private n0_2() {}

    public static void b(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object padding, Object content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled || (defaults & 4) != 0, content, composer);
    }

    public static void c(Object modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        ButtonKt.HorizontalDivider(modifier, (defaults & 2) != 0 ? 1f : thickness, (defaults & 4) != 0 ? 0L : color, composer);
    }

    public static void d(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border, Object padding,
            Object content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled || (defaults & 4) != 0, content, composer);
    }

    public static void e(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object padding, Object content,
            Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled || (defaults & 4) != 0, content, composer);
    }
}
