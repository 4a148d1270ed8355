// Stands in for androidx.compose.ui.unit.LayoutDirection under another name.
package app.unit;

public enum LayoutDirectionHolder { Ltr, Rtl }
