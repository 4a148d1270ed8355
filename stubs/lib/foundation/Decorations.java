// Stands in for androidx.compose.foundation.BackgroundKt and BorderKt under another name.
package lib.foundation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class Decorations {
    public static lib.ui.UiModifier background(Modifier modifier, long color, Shape shape) {
        return (lib.ui.UiModifier) BackgroundKt.background(modifier, color, shape);
    }

    public static lib.ui.UiModifier border(Modifier modifier, float width, long color) {
        return (lib.ui.UiModifier) BackgroundKt.border(modifier, width, color, null);
    }
}
