// Stands in for Compose material3's ButtonKt (Button, OutlinedButton, TextButton) and DividerKt: a button is a clickable row holding its content.
package androidx.compose.material3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.ComposeView;

public final class ButtonKt {
    private ButtonKt() {}

    static final app.layout.OutlinedButtonScope ROW_SCOPE = app.layout.Q_2.INSTANCE;

    /**
     * Unlike material3, no container colour, shape, padding or minimum height is drawn here; the
     * button is only a clickable horizontal row.
     */
    public static void Button(Object onClick, Object modifier, boolean enabled, Object content, Composer composer) {
        LayoutKt.Layout(content, ROW_SCOPE, modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion,
            new ButtonPolicy(onClick, enabled), composer);
    }

    /** HorizontalDivider: a line of thickness dp (1 when unset) in color. */
    public static void HorizontalDivider(Object modifier, float thickness, long color, Composer composer) {
        Modifier m = modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion;
        LayoutKt.Layout(null, null, m.then(new DividerElement(thickness > 0 ? thickness : 1f, color)), new BoxMeasurePolicy(null), composer);
    }

    public static final class ButtonPolicy implements ComposeView.ContainerPolicy {
        final Object onClick;
        final boolean enabled;

        ButtonPolicy(Object onClick, boolean enabled) {
            this.onClick = onClick;
            this.enabled = enabled;
        }

        @Override
        public View create(Context context) {
            LinearLayout l = new LinearLayout(context);
            l.setOrientation(LinearLayout.HORIZONTAL);
            return l;
        }

        @Override
        public void update(View view) {
            view.setEnabled(enabled);
            view.setClickable(enabled);
            view.setOnClickListener(enabled ? v -> ClickableKt.invoke(onClick) : null);
        }
    }

    static final class DividerElement implements Modifier.Element {
        final float thickness;
        final long color;

        DividerElement(float thickness, long color) {
            this.thickness = thickness;
            this.color = color;
        }

        @Override
        public void apply(View view) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = Math.max(1, Math.round(thickness * view.getResources().getDisplayMetrics().density));
            // An unspecified colour leaves no background here, whereas material3 falls back to
            // DividerDefaults.color.
            if (color != ColorKt.Unspecified && color != 0L) view.setBackgroundColor(ColorKt.toArgb(color));
        }
    }
}
