// Stands in for Compose UI's ComposedModifierKt: materializeModifier (no composed elements here, so the chain is used as given).
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class ComposedModifierKt {
    private ComposedModifierKt() {}

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier == null ? Modifier.Companion : modifier;
    }
}
