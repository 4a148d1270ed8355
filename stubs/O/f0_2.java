// Stands in for Compose material3's OutlinedTextField under its short name (a).
package O;

import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;

public final class f0_2 {
    private f0_2() {}

    public static void a(String value, Object onValueChange, Object modifier, boolean enabled, Object readOnly, Object label,
            Object placeholder, Object leadingIcon, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
        // Placeholder, icon, keyboard, read-only, line-limit and color arguments are ignored,
        // unlike OutlinedTextField.
        TextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled || (defaults & 8) != 0, label, singleLine, composer);
    }
}
