// Stands in for androidx.compose.foundation.layout.WindowInsetsPaddingKt's statusBarsPadding/navigationBarsPadding.
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import androidx.compose.ui.Modifier;

public final class InsetsPaddingElement implements Modifier.Element {
    /** WindowInsets.Type.statusBars() or navigationBars(). */
    public final int types;

    public InsetsPaddingElement(int types) {
        this.types = types;
    }

    public static Modifier statusBarsPadding(Modifier modifier) {
        return modifier.then(new InsetsPaddingElement(WindowInsets.Type.statusBars()));
    }

    public static Modifier navigationBarsPadding(Modifier modifier) {
        return modifier.then(new InsetsPaddingElement(WindowInsets.Type.navigationBars()));
    }

    /**
     * Adds the insets once when applied; unlike Compose, it never updates them later or consumes
     * them for nested nodes.
     */
    @Override
    public void apply(View view) {
        WindowInsets w = view.getRootWindowInsets();
        if (w == null) return;
        Insets i = w.getInsets(types);
        view.setPadding(view.getPaddingLeft() + i.left, view.getPaddingTop() + i.top, view.getPaddingRight() + i.right,
                view.getPaddingBottom() + i.bottom);
    }
}
