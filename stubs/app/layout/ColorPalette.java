// Stands in for androidx.compose.ui.Modifier.Companion under another name: DEFAULT is an empty modifier, background fills the screen.
package app.layout;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;

public final class ColorPalette {
    public static final TextFormat DEFAULT = new Empty();
    public static final FillElement background = SizeKt.FillWholeMaxSize;

    static final class Empty implements TextFormat {
    }
}
