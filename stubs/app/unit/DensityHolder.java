// Stands in for androidx.compose.ui.unit.Density under another name.
package app.unit;

public interface DensityHolder extends androidx.compose.ui.unit.Density {
}
