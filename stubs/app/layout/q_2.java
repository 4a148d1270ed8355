// Stands in for Compose foundation's ColumnMeasurePolicy type under another name.
package app.layout;

public interface q_2 extends androidx.compose.ui.layout.MeasurePolicy {}
