// Another name of Compose foundation's BoxMeasurePolicy (a = alignment).
package app.layout;

public final class n_2 extends androidx.compose.foundation.layout.BoxMeasurePolicy {
    public final Object a;

    public n_2(Object alignment) {
        super(alignment);
        a = alignment;
    }
}
