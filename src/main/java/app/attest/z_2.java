// The frame that holds an AndroidView's view in the composition: n = the content to compose, r = content set,
// e() = put the view in the frame.
package app.attest;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class z_2 extends FrameLayout {
    public final R.a0_2 n = new androidx.compose.runtime.SnapshotMutableStateImpl(null);
    public boolean r;
    public R.F_2 parentContext;
    View hosted;

    public z_2(Context context) {
        super(context);
    }

    public void setParentCompositionContext(R.F_2 context) {
        this.parentContext = context;
    }

    public void e() {
        if (hosted != null && hosted.getParent() == null) addView(hosted);
    }
}
