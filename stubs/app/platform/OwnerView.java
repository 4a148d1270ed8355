// Stands in for compose-ui's AndroidComposeView as the view a layer belongs to.
package app.platform;

public class OwnerView extends android.view.View {
    public OwnerView(android.content.Context context) {
        super(context);
    }
}
