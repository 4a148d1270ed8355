// Stands in for androidx.compose.foundation.layout.FillElement: fill the parent's width, height or both.
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.Modifier;

public final class FillElement implements Modifier.Element, u.u_2, app.layout.u_2, lib.layout.FillElement {
    public static final int VERTICAL = 0, HORIZONTAL = 1, BOTH = 2;

    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    /**
     * fraction is ignored, so any value fills the whole parent, unlike Compose.
     */
    @Override
    public void apply(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        if (direction != VERTICAL) lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (direction != HORIZONTAL) lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
    }
}
