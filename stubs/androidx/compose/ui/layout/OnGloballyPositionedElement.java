// Stands in for androidx.compose.ui.layout.OnGloballyPositionedElement: tells a callback the node's coordinates after each layout.
package androidx.compose.ui.layout;

import android.view.View;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class OnGloballyPositionedElement implements Modifier.Element {
    public final Function1<Object, ?> onGloballyPositioned;

    public OnGloballyPositionedElement(Function1<Object, ?> onGloballyPositioned) {
        this.onGloballyPositioned = onGloballyPositioned;
    }

    @Override
    public void apply(View view) {
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, orr, ob) -> onGloballyPositioned.invoke(new ViewCoordinates(v)));
    }

    /** The coordinates of the view that shows the node. */
    public static final class ViewCoordinates implements F0.v_2 {
        public final View view;

        public ViewCoordinates(View view) {
            this.view = view;
        }

        @Override
        public int getWidth() {
            return view.getWidth();
        }

        @Override
        public int getHeight() {
            return view.getHeight();
        }

        @Override
        public long positionInWindow() {
            int[] xy = new int[2];
            view.getLocationInWindow(xy);
            return ((long) Float.floatToRawIntBits(xy[0]) << 32) | (Float.floatToRawIntBits(xy[1]) & 0xffffffffL);
        }
    }
}
