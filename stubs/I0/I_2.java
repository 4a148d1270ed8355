// Stands in for androidx.compose.ui.platform.TestTagKt under its short name (u = testTag).
package I0;

public final class I_2 {
    public static h0.o_2 u(androidx.compose.ui.Modifier modifier, String tag) {
        return (h0.o_2) modifier.then(new androidx.compose.ui.platform.TestTagElement(tag));
    }
}
