// Stands in for androidx.compose.ui.graphics.colorspace.Adaptation (D50 holds the Bradford transform, column-major).
package app.color;

public final class Illuminants {
    public static final Illuminants D50 = new Illuminants(new float[] {
        0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});

    public final float[] whitePoint;

    private Illuminants(float[] transform) {
        this.whitePoint = transform;
    }
}
