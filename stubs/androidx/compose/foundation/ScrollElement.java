// Stands in for androidx.compose.foundation.ScrollingLayoutElement: the node's content scrolls (vertical or horizontal).
package androidx.compose.foundation;

import android.view.View;
import androidx.compose.ui.Modifier;

public final class ScrollElement implements Modifier.Element {
    public final ScrollState state;
    public final boolean enabled;
    public final boolean vertical;

    public ScrollElement(ScrollState state, boolean enabled, boolean vertical) {
        this.state = state;
        this.enabled = enabled;
        this.vertical = vertical;
    }

    /**
     * Reads state.value only when applied; Compose's layout re-reads it whenever the value
     * changes.
     */
    @Override
    public void apply(View view) {
        if (vertical) view.setVerticalScrollBarEnabled(enabled);
        else view.setHorizontalScrollBarEnabled(enabled);
        view.scrollTo(vertical ? 0 : state.value, vertical ? state.value : 0);
    }
}
