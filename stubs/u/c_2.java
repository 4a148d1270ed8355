// Stands in for androidx.compose.foundation.layout.PaddingKt (and the window-insets paddings) under its short name.
package u;

import androidx.compose.foundation.layout.InsetsPaddingElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

public final class c_2 {
    public static h0.o_2 l(Modifier modifier, float all) {
        return (h0.o_2) PaddingKt.padding(modifier, all);
    }

    public static h0.o_2 n(Modifier modifier, float horizontal, float vertical, int defaults) {
        return (h0.o_2) PaddingKt.padding(modifier, horizontal, vertical, defaults);
    }

    public static h0.o_2 q(Modifier modifier) {
        return (h0.o_2) InsetsPaddingElement.statusBarsPadding(modifier);
    }

    public static h0.o_2 j(Modifier modifier) {
        return (h0.o_2) InsetsPaddingElement.navigationBarsPadding(modifier);
    }
}
