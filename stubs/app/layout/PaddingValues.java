// Stands in for androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom) under another name.
package app.layout;

public final class PaddingValues extends androidx.compose.foundation.layout.PaddingValuesImpl {
    public PaddingValues(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
