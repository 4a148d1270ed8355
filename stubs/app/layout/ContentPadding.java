// Stands in for androidx.compose.foundation.layout.PaddingKt under another name.
package app.layout;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

public final class ContentPadding {
    public static modifier.ContentModifier all(Modifier modifier, float all) {
        return (modifier.ContentModifier) PaddingKt.padding(modifier, all);
    }

    public static modifier.ContentModifier symmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return (modifier.ContentModifier) PaddingKt.padding(modifier, horizontal, vertical, defaults);
    }
}
