// Stands in for androidx.compose.foundation.layout.PaddingKt under another name.
package lib.layout;

public final class PaddingModifiers {
    public static lib.ui.UiModifier padding(androidx.compose.ui.Modifier modifier, float all) {
        return (lib.ui.UiModifier) androidx.compose.foundation.layout.PaddingKt.padding(modifier, all);
    }
}
