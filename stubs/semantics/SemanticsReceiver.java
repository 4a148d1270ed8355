// Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver.
package semantics;

public class SemanticsReceiver extends P0.w_2 {
}
