// Stands in for Compose material3's ProgressIndicatorKt: LinearProgressIndicator as an indeterminate horizontal ProgressBar.
package androidx.compose.material3;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ViewPolicy;

public final class ProgressIndicatorKt {
    private ProgressIndicatorKt() {}

    /**
     * Only the indeterminate form; the platform's horizontal ProgressBar replaces material3's
     * drawn track and colours.
     */
    public static void LinearProgressIndicator(Object modifier, Composer composer) {
        LayoutKt.Layout(null, null, modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion, new ProgressPolicy(), composer);
    }

    public static final class ProgressPolicy implements ViewPolicy {
        @Override
        public View create(Context context) {
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(true);
            return bar;
        }

        @Override
        public void update(View view) {}
    }
}
