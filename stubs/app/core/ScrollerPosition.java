// Stands in for Compose foundation's TextFieldScrollerPosition: orientation and initial offset; saver saves it as
// [offset, vertical] (the list ActionDispatcher kind 8 restores from).
package app.core;

import gestures.Orientation;
import java.util.Arrays;
import java.util.List;

public final class ScrollerPosition {
    public static final kotlin.jvm.functions.Function1<ScrollerPosition, List<Object>> saver =
            p -> Arrays.asList(p.initial, p.orientation == Orientation.Vertical);

    public final Orientation orientation;
    public final float initial;

    public ScrollerPosition(Orientation orientation, float initial) {
        this.orientation = orientation;
        this.initial = initial;
    }
}
