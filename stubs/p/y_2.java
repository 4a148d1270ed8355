// Stands in for androidx.compose.foundation's BackgroundKt, BorderKt and ScrollKt under one short name
// (d = background, f = border, i = clickable, m = rememberScrollState, n = verticalScroll).
package p;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class y_2 {
    public static h0.o_2 d(Modifier modifier, long color, Shape shape) {
        return (h0.o_2) BackgroundKt.background(modifier, color, shape);
    }

    public static h0.o_2 f(Modifier modifier, float width, long color) {
        return (h0.o_2) BackgroundKt.border(modifier, width, color, null);
    }

    /**
     * Stores the state with plain remember, unlike Compose's rememberScrollState, which uses
     * rememberSaveable, so the scroll position here is not saved across recreation.
     */
    public static D0 m(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.Empty) {
            state = new D0(0);
            composer.updateRememberedValue(state);
        }
        return (D0) state;
    }

    public static h0.o_2 n(Modifier modifier, D0 state, boolean enabled) {
        return (h0.o_2) modifier.then(new ScrollElement(state, enabled, true));
    }

    public static h0.o_2 i(Modifier modifier, boolean enabled, Object role, Object onClick, int defaults) {
        return (h0.o_2) androidx.compose.foundation.ClickableKt.clickable(modifier, enabled, onClick);
    }
}
