// Stands in for androidx.compose.ui.Alignment: where content sits, as a bias from -1 (start/top) to 1 (end/bottom).
package androidx.compose.ui;

public interface Alignment {
    float getHorizontalBias();

    float getVerticalBias();

    interface Horizontal {
        float getBias();
    }

    interface Vertical {
        float getBias();
    }
}
