// Stands in for androidx.compose.ui.semantics.Role under its short name (b = Button).
package P0;

public final class g_2 {
    public static final g_2 b = new g_2(0);

    public final int value;

    public g_2(int value) {
        this.value = value;
    }
}
