// Stands in for androidx.compose.ui.Modifier.Node under its short name: d = the node itself, q = attached,
// w0 = shouldAutoInvalidate; view is the Android view that shows the node it is attached to.
package h0;

public abstract class n_2 {
    public n_2 d = this;
    public boolean q;
    public android.view.View view;

    public boolean w0() {
        return true;
    }

    public void onAttach() {
    }
}
