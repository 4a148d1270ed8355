// Stands in for androidx.compose.foundation.layout.PaddingElement: space inside the node on each side (dp).
package androidx.compose.foundation.layout;

import android.view.View;
import androidx.compose.ui.Modifier;

/**
 * Has no rtlAware flag, so start and end always follow the layout direction.
 */
public final class PaddingElement implements Modifier.Element {
    public final float start, top, end, bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public void apply(View view) {
        float d = view.getResources().getDisplayMetrics().density;
        view.setPaddingRelative(view.getPaddingStart() + Math.round(start * d), view.getPaddingTop() + Math.round(top * d),
                view.getPaddingEnd() + Math.round(end * d), view.getPaddingBottom() + Math.round(bottom * d));
    }
}
