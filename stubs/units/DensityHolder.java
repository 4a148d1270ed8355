// Stands in for androidx.compose.ui.unit.Density under another name (density() = getDensity()).
package units;

public interface DensityHolder extends e1.c_2 {
    default float density() { return getDensity(); }
}
