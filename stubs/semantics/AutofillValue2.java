// Stands in for androidx.compose.ui.semantics.SemanticsNode: a node's id and its merged semantics.
package semantics;

public final class AutofillValue2 {
    public final int id;
    public final P0.w_2 config;

    public AutofillValue2(int id, P0.w_2 config) {
        this.id = id;
        this.config = config;
    }
}
