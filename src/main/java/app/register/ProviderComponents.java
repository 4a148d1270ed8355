package app.register;

import ui.dialog.DialogButtonRenderer;

/** The phone registration form's parts: the submit button's label ("동의하고 등록"). */
public final class ProviderComponents {
    private ProviderComponents() {}

    public static final DialogButtonRenderer registerButtonContent = new DialogButtonRenderer(24);
}
