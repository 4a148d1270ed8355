// Stands in for Compose foundation's RowMeasurePolicy: the renderer shows its node as a horizontal LinearLayout.
package androidx.compose.foundation.layout;

public final class RowMeasurePolicy implements u.P_2, lib.layout.RowPolicy {
    public final Object horizontalArrangement, verticalAlignment;

    public RowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    /** Space between children in dp. */
    public float spacing() {
        return horizontalArrangement instanceof Arrangement.Spaced ? ((Arrangement.Spaced) horizontalArrangement).spacing : 0f;
    }
}
