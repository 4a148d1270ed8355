// Stands in for the Compose context menu's content composable: it shows the menu by running its content block.
package menuview;

public final class MenuContent {
    private MenuContent() {
    }

    public static void render(contextmenu.MenuScope scope, app.consent.flow.ConsentDependencies dependencies,
            functions.ActionCallback content, composing.UiComposer composer, int changed) {
        content.invoke();
    }
}
