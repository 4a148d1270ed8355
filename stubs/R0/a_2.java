// Stands in for androidx.compose.ui.state.ToggleableState under its short name.
package R0;

public enum a_2 { On, Off, Indeterminate }
