// Stands in for Compose UI's Modifier.Companion (the empty modifier) read through a function.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class ModifierDefaults {
    private ModifierDefaults() {}

    public static Modifier contentModifier() { return Modifier.Companion; }
}
