// Stands in for androidx.compose.foundation.layout.PaddingValuesImpl; implements every name the files give PaddingValues.
package androidx.compose.foundation.layout;

/**
 * Plain getters stand in for Compose's calculate…Padding methods, which take a layout direction.
 */
public class PaddingValuesImpl implements app.geometry.ContentPadding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float getStart() {
        return start;
    }

    @Override
    public float getTop() {
        return top;
    }

    @Override
    public float getEnd() {
        return end;
    }

    @Override
    public float getBottom() {
        return bottom;
    }
}
