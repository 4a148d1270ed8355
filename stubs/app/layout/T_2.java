// Stands in for androidx.compose.foundation.layout.SizeKt under its short name.
package app.layout;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class T_2 {
    public static final FillElement a = SizeKt.FillWholeMaxWidth;
    public static final FillElement b = SizeKt.FillWholeMaxHeight;
    public static final FillElement c = SizeKt.FillWholeMaxSize;

    public static h0.o_2 d(Modifier modifier, float height) {
        return (h0.o_2) SizeKt.height(modifier, height);
    }

    public static h0.o_2 e(Modifier modifier, float min, float max) {
        return (h0.o_2) SizeKt.heightIn(modifier, min, max);
    }

    public static h0.o_2 f(Modifier modifier, float min, float max, int defaults) {
        return (h0.o_2) SizeKt.widthIn(modifier, min, max, defaults);
    }
}
