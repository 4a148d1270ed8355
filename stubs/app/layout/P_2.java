// Stands in for Compose foundation's RowMeasurePolicy type under another name.
package app.layout;

public interface P_2 extends androidx.compose.ui.layout.MeasurePolicy {}
