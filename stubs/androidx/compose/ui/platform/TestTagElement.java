// Stands in for androidx.compose.ui.platform.TestTagElement: a tag to find the node by; kept as the view's tag.
package androidx.compose.ui.platform;

import android.view.View;
import androidx.compose.ui.Modifier;

public final class TestTagElement implements Modifier.Element {
    public final String tag;

    public TestTagElement(String tag) {
        this.tag = tag;
    }

    @Override
    public void apply(View view) {
        view.setTag(tag);
    }
}
