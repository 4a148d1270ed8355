// Stands in for androidx.compose.ui.graphics.colorspace.DoubleFunction (a transfer curve).
package app.color;

public interface Curve {
    double apply(double x);
}
