// Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver.
package semantics;

public class SemanticsReceiver extends P0.w_2 {
    public void set(P0.v_2 key, Object value) {
        a(key, value);
    }
}
