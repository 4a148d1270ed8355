// Stands in for androidx.compose.ui.platform.AndroidComposeView under a short name: only used as the View of a scroll-capture target.
package platform;

public abstract class HostView extends android.view.View {
    protected HostView(android.content.Context context) {
        super(context);
    }
}
