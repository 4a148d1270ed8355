// Stands in for Compose foundation's SpacerKt: an empty node that takes its modifier's size.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

public final class SpacerKt {
    private SpacerKt() {}

    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        LayoutKt.Layout(null, null, modifier, new BoxMeasurePolicy(null), composer);
    }
}
