// Stands in for androidx.compose.ui.platform.AndroidComposeView: the view that hosts a composition.
package platform;

public class HostView extends androidx.compose.ui.platform.ComposeView {
    public HostView(android.content.Context context) {
        super(context);
    }
}
