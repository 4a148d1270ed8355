// Stands in for androidx.compose.foundation.layout.PaddingValues: padding on each side, in dp.
package androidx.compose.foundation.layout;

public interface PaddingValues {
    float getStart();

    float getTop();

    float getEnd();

    float getBottom();
}
