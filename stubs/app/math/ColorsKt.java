// Stands in for androidx.compose.ui.util.MathHelpersKt (fastCbrt).
package app.math;

public final class ColorsKt {
    public static float cubeRoot(float x) {
        return (float) Math.cbrt(x);
    }
}
