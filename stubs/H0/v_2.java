// Stands in for androidx.compose.ui.node.LayoutAwareModifierNode under its short name (r = onPlaced).
package H0;

public interface v_2 {
    void r(F0.v_2 coordinates);
}
