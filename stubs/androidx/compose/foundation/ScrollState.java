// Stands in for androidx.compose.foundation.ScrollState: the scroll position of a scrollable node (px).
package androidx.compose.foundation;

public class ScrollState implements app.input.ItemConfig {
    public int value;

    public ScrollState(int initial) {
        this.value = initial;
    }
}
