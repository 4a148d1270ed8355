// Stands in for androidx.compose.foundation.layout.SizeKt: fill and size modifiers.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class SizeKt {
    public static final FillElement FillWholeMaxWidth = new FillElement(FillElement.HORIZONTAL, 1f);
    public static final FillElement FillWholeMaxHeight = new FillElement(FillElement.VERTICAL, 1f);
    public static final FillElement FillWholeMaxSize = new FillElement(FillElement.BOTH, 1f);

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height));
    }

    public static Modifier heightIn(Modifier modifier, float min, float max) {
        return modifier.then(new SizeElement(Float.NaN, min, Float.NaN, max));
    }

    /** widthIn(min, max) with the $default mask: bit 0 leaves min unset, bit 1 max. */
    public static Modifier widthIn(Modifier modifier, float min, float max, int defaults) {
        return modifier.then(new SizeElement((defaults & 1) != 0 ? Float.NaN : min, Float.NaN, (defaults & 2) != 0 ? Float.NaN : max, Float.NaN));
    }
}
