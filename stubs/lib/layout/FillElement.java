// Stands in for androidx.compose.foundation.layout.FillElement under another name.
package lib.layout;

public interface FillElement extends lib.ui.UiModifier {
}
