// Stands in for Compose foundation's ClickableKt: clickable, a modifier that makes the node's view call onClick when clicked.
package androidx.compose.foundation;

import android.view.View;
import androidx.compose.ui.Modifier;

public final class ClickableKt {
    private ClickableKt() {}

    public static Modifier clickable(Modifier modifier, boolean enabled, Object onClick) {
        return modifier.then(new ClickableElement(enabled, onClick));
    }

    public static final class ClickableElement implements Modifier.Element {
        public final boolean enabled;
        public final Object onClick;

        public ClickableElement(boolean enabled, Object onClick) {
            this.enabled = enabled;
            this.onClick = onClick;
        }

        @Override
        public void apply(View view) {
            view.setClickable(enabled);
            view.setOnClickListener(enabled ? v -> invoke(onClick) : null);
        }
    }

    /** Calls a Function0 (onClick). */
    public static void invoke(Object function) {
        if (function != null) ((kotlin.jvm.functions.Function0<?>) function).invoke();
    }
}
