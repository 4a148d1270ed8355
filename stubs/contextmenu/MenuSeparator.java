// Stands in for androidx.compose.foundation.contextmenu's separator component.
package contextmenu;

public final class MenuSeparator {
    public static final MenuSeparator INSTANCE = new MenuSeparator();

    private MenuSeparator() {
    }
}
