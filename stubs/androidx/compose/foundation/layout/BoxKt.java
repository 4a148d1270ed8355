// Stands in for Compose foundation's BoxKt: maybeCachedBoxMeasurePolicy.
package androidx.compose.foundation.layout;

public final class BoxKt {
    private BoxKt() {}

    public static BoxMeasurePolicy maybeCachedBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new app.layout.n_2(alignment);
    }
}
