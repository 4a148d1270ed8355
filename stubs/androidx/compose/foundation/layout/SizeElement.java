// Stands in for androidx.compose.foundation.layout.SizeElement: fixed or bounded width/height (dp, NaN = not set).
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.Modifier;

public final class SizeElement implements Modifier.Element {
    public final float minWidth, minHeight, maxWidth, maxHeight;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * A maximum counts only when it equals the minimum; a maximum on its own is ignored, unlike
     * Compose.
     */
    @Override
    public void apply(View view) {
        float d = view.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!Float.isNaN(minWidth) && minWidth == maxWidth && lp != null) lp.width = Math.round(minWidth * d);
        else if (!Float.isNaN(minWidth)) view.setMinimumWidth(Math.round(minWidth * d));
        if (!Float.isNaN(minHeight) && minHeight == maxHeight && lp != null) lp.height = Math.round(minHeight * d);
        else if (!Float.isNaN(minHeight)) view.setMinimumHeight(Math.round(minHeight * d));
        if (lp != null) view.setLayoutParams(lp);
    }
}
