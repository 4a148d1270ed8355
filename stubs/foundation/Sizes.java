// Stands in for androidx.compose.foundation.layout.SizeKt under another name.
package foundation;

import androidx.compose.ui.Modifier;

public final class Sizes {
    public static final androidx.compose.foundation.layout.FillElement FILL_WIDTH = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;

    /**
     * Compose's height returns a plain Modifier; this casts the result to ContentModifier and
     * throws ClassCastException when it is not one.
     */
    public static modifier.ContentModifier height(Modifier modifier, float height) {
        return (modifier.ContentModifier) androidx.compose.foundation.layout.SizeKt.height(modifier, height);
    }
}
