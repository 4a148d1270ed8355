// Stands in for androidx.compose.ui.semantics.SemanticsProperties' keys the code sets: flag = IsTraversalGroup, index = TraversalIndex.
package semantics;

public final class SemanticsKeys {
    public static final P0.v_2 flag = new P0.v_2("IsTraversalGroup");
    public static final P0.v_2 index = new P0.v_2("TraversalIndex");
}
