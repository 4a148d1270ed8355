// Stands in for Compose foundation's RowMeasurePolicy type under another name.
package lib.layout;

public interface RowPolicy extends androidx.compose.ui.layout.MeasurePolicy {}
