// Stands in for Compose foundation's ColumnMeasurePolicy: the renderer shows its node as a vertical LinearLayout.
package androidx.compose.foundation.layout;

public final class ColumnMeasurePolicy implements u.q_2, app.layout.q_2, lib.layout.ColumnPolicy, app.layout.ButtonConfig {
    public final Object verticalArrangement, horizontalAlignment;

    public ColumnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    /** Space between children in dp. */
    public float spacing() {
        return verticalArrangement instanceof Arrangement.Spaced ? ((Arrangement.Spaced) verticalArrangement).spacing : 0f;
    }
}
