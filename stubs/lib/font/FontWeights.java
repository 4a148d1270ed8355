// Stands in for androidx.compose.ui.text.font.FontWeight.Companion (bold) under another name.
package lib.font;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    public static final FontWeight bold = new FontWeight(700);
}
