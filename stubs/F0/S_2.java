// Stands in for Compose UI's MeasurePolicy under its short name.
package F0;

public interface S_2 extends androidx.compose.ui.layout.MeasurePolicy {}
