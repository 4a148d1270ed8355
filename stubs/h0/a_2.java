// Stands in for Compose UI's ComposedModifierKt under its short name; c = materializeModifier.
package h0;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {}

    public static o_2 c(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return (o_2) ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
