// Stands in for Compose foundation's InsetsConsumingModifierNode: r = the insets consumed by its ancestors, s = the
// insets it consumes itself, H0 = consumed insets changed (relays out its view).
package androidx.compose.foundation.layout;

public class InsetsConsumingModifierNode extends androidx.compose.ui.Modifier.Node implements H0.G0_2 {
    public Object r;
    public Object s;

    public void H0() {
        if (view != null) view.requestLayout();
    }
}
