// Stands in for Compose material3's ButtonKt.Button under another name.
package components;

public final class ActionButtons {
    private ActionButtons() {}

    public static void ActionButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object padding, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Shape, colors, elevation, border and padding are ignored here.
        androidx.compose.material3.ButtonKt.Button(onClick, modifier, enabled || (defaults & 4) != 0, content, composer);
    }
}
