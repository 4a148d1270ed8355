// Stands in for androidx.compose.ui.layout.MeasureScope under its short name (N = roundToPx, H = layout).
package F0;

import kotlin.jvm.functions.Function1;

public interface U_2 extends e1.c_2 {
    /** The renderer lays content out left to right. */
    default e1.m_2 getLayoutDirection() {
        return e1.m_2.Ltr;
    }

    default int N(float dp) {
        return Math.round(toPx(dp));
    }

    default MeasureResult H(int width, int height, java.util.Map<?, ?> alignmentLines, Function1<Object, ?> placement) {
        return new MeasureResult(width, height, placement);
    }

    /** What a measure block returns: its size, and how it places its children. */
    final class MeasureResult {
        public final int width;
        public final int height;
        public final Function1<Object, ?> placement;

        public MeasureResult(int width, int height, Function1<Object, ?> placement) {
            this.width = width;
            this.height = height;
            this.placement = placement;
        }
    }
}
