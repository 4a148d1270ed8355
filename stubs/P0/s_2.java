// Stands in for androidx.compose.ui.semantics.SemanticsProperties under its short name (c = Role, K = ToggleableState).
package P0;

public final class s_2 {
    public static final v_2 c = new v_2("Role");
    public static final v_2 K = new v_2("ToggleableState");
}
