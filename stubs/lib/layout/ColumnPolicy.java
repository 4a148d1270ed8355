// Stands in for Compose foundation's ColumnMeasurePolicy type under another name.
package lib.layout;

public interface ColumnPolicy extends androidx.compose.ui.layout.MeasurePolicy {}
