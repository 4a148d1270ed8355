// Stands in for Compose UI's ComposedModifierKt.materializeModifier under another name.
package app.modifier;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierFactory {
    private ModifierFactory() {}

    public static ContentModifier materialize(androidx.compose.runtime.Composer composer, Object modifier) {
        return (ContentModifier) ComposedModifierKt.materializeModifier(composer, (Modifier) modifier);
    }
}
