// Stands in for androidx.compose.ui.text.TextLayoutResult as a type.
package textlayout;

public class LayoutResult {
}
