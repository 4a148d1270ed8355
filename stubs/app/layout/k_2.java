// Stands in for Compose foundation's BoxKt under a short name; d = maybeCachedBoxMeasurePolicy, b = placeInBox.
package app.layout;

import androidx.compose.foundation.layout.BoxKt;

public final class k_2 {
    private k_2() {}

    public static F0.S_2 d(Object alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Places a child in a box of boxWidth x boxHeight by the alignment's biases (mirrored right to left). */
    public static void b(F0.d0_2 scope, androidx.compose.ui.layout.Placeable placeable, F0.Q_2 measurable, e1.m_2 layoutDirection,
            int boxWidth, int boxHeight, Object alignment) {
        androidx.compose.ui.Alignment a = (androidx.compose.ui.Alignment) alignment;
        float h = layoutDirection == e1.m_2.Ltr ? a.getHorizontalBias() : -a.getHorizontalBias();
        placeable.place(Math.round((boxWidth - placeable.getWidth()) / 2f * (1 + h)),
                Math.round((boxHeight - placeable.getHeight()) / 2f * (1 + a.getVerticalBias())));
    }
}
