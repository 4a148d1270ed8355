// Stands in for Compose foundation's ColumnMeasurePolicy type under another name.
package app.layout;

public interface ButtonConfig extends androidx.compose.ui.layout.MeasurePolicy {}
