// Stands in for androidx.activity.compose's BackHandler(enabled, onBack): the renderer takes no back presses, so nothing is registered.
package closing;

public final class CloseUtils {
    private CloseUtils() {}

    public static void show(boolean enabled, function.ActionCallback onBack, runtime.ComposerHost composer, int changed) {}
}
