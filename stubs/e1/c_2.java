// Stands in for androidx.compose.ui.unit.Density under its short name.
package e1;

public interface c_2 extends androidx.compose.ui.unit.Density {
}
