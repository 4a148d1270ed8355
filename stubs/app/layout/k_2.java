// Stands in for Compose foundation's BoxKt under a short name; d = maybeCachedBoxMeasurePolicy.
package app.layout;

import androidx.compose.foundation.layout.BoxKt;

public final class k_2 {
    private k_2() {}

    public static F0.S_2 d(Object alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
