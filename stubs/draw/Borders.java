// Stands in for androidx.compose.foundation.BackgroundKt (background) under another name.
package draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class Borders {
    public static modifier.ContentModifier background(Modifier modifier, long color, Shape shape) {
        return (modifier.ContentModifier) androidx.compose.foundation.BackgroundKt.background(modifier, color, shape);
    }
}
