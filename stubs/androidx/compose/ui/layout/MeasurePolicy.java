// Stands in for Compose UI's MeasurePolicy: what a layout node is; the stand-in renderer picks the node's Android view by it.
package androidx.compose.ui.layout;

public interface MeasurePolicy {}
