// Stands in for androidx.compose.ui.unit.Density under another name.
package units;

public interface DensityHolder extends e1.c_2 {
}
