// Stands in for androidx.compose.ui.semantics.SemanticsPropertyKey under its short name.
package P0;

public final class v_2 {
    public final String name;

    public v_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
