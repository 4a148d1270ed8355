// Stands in for androidx.compose.material3.Typography; every style is the default text style.
package androidx.compose.material3;

import androidx.compose.ui.text.TextStyle;

public final class Typography {
    public final TextStyle bodyLarge = TextStyle.Default;
}
