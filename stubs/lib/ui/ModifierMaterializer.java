// Stands in for Compose UI's ComposedModifierKt.materializeModifier under another name.
package lib.ui;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierMaterializer {
    private ModifierMaterializer() {}

    public static UiModifier materialize(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return (UiModifier) ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
