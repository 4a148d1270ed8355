// Stands in for androidx.compose.ui.unit.LayoutDirection under its short name.
package e1;

public enum m_2 {
    Ltr, Rtl
}
