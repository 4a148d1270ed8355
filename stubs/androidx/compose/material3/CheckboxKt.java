// Stands in for Compose material3's CheckboxKt: a CheckBox showing checked; a click asks onCheckedChange for the other value.
package androidx.compose.material3;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ViewPolicy;

public final class CheckboxKt {
    private CheckboxKt() {}

    /**
     * No colours parameter; the platform CheckBox look stands in for material3's drawn box.
     */
    public static void Checkbox(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Composer composer) {
        LayoutKt.Layout(null, null, modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion,
            new CheckPolicy(checked, onCheckedChange, enabled), composer);
    }

    public static final class CheckPolicy implements ViewPolicy {
        final boolean checked, enabled;
        final Object onCheckedChange;

        CheckPolicy(boolean checked, Object onCheckedChange, boolean enabled) {
            this.checked = checked;
            this.onCheckedChange = onCheckedChange;
            this.enabled = enabled;
        }

        @Override
        public View create(Context context) { return new CheckBox(context); }

        @Override
        public void update(View view) {
            CheckBox box = (CheckBox) view;
            box.setChecked(checked);
            box.setEnabled(enabled);
            box.setClickable(enabled && onCheckedChange != null);
            box.setOnClickListener(onCheckedChange == null ? null : v -> {
                box.setChecked(checked);
                ((kotlin.jvm.functions.Function1<Object, ?>) onCheckedChange).invoke(!checked);
            });
        }
    }
}
