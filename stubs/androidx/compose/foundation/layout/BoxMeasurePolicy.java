// Stands in for Compose foundation's BoxMeasurePolicy: the renderer shows its node as a FrameLayout.
package androidx.compose.foundation.layout;

public class BoxMeasurePolicy implements F0.S_2 {
    public final Object alignment;

    public BoxMeasurePolicy(Object alignment) {
        this.alignment = alignment;
    }
}
