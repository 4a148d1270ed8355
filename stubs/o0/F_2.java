// Stands in for androidx.compose.ui.graphics.Shape under its short name.
package o0;

public interface F_2 extends androidx.compose.ui.graphics.Shape {
}
