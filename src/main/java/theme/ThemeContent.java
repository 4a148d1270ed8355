package theme;

import app.ui.AlertDialogs;
import app.ui.MenuActionRunner;
import closing.CloseUtils;
import common.ContentFunction;
import common.UnitValue;
import components.ActionButtons;
import composable.ContentLambda;
import content.ThemeStyle;
import core.ThemeRenderer;
import function.ActionCallback;
import function.ActionDispatcher;
import function.BinaryFunction;
import runtime.ComposeHelpers;
import runtime.ComposerEmpty;
import runtime.ComposerHost;

/**
 * Composable lambda whose body is chosen by variant. The first two constructors fix it at 1 or 3,
 * and the third takes it from the caller.
 */
public final class ThemeContent implements BinaryFunction {
    public final int variant;
    public final Object content;
    public final boolean flag;

    public ThemeContent(ThemeStyle themeStyle, boolean flag, int ignored) {
        this.variant = 1;
        this.content = themeStyle;
        this.flag = flag;
    }

    public ThemeContent(ActionDispatcher actionDispatcher, boolean flag) {
        this.variant = 3;
        this.content = actionDispatcher;
        this.flag = flag;
    }

    public ThemeContent(boolean flag, ContentFunction contentFunction, int ignored, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.content = contentFunction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitValue unitValue = UnitValue.instance;
        switch (this.variant) {
            // Restart path for provideTheme, which reruns it with the saved dark flag and content.
            case 0: {
                ContentLambda block = (ContentLambda) this.content;
                ComposerHost themeComposer = (ComposerHost) composer;
                int compositeKeyHash = ComposeHelpers.keyHash(49);
                V2ThemeDefaults.provideTheme(this.flag, block, themeComposer, compositeKeyHash);
                return unitValue;
            }
            case 1: {
                ThemeStyle themeStyle = (ThemeStyle) this.content;
                ComposerHost styleComposer = (ComposerHost) composer;
                int compositeKeyHash2 = ComposeHelpers.keyHash(1);
                ThemeRenderer.render(themeStyle, this.flag, styleComposer, compositeKeyHash2);
                return unitValue;
            }
            case 2: {
                ActionCallback callback = (ActionCallback) this.content;
                ComposerHost closeComposer = (ComposerHost) composer;
                int compositeKeyHash3 = ComposeHelpers.keyHash(1);
                CloseUtils.show(this.flag, callback, closeComposer, compositeKeyHash3);
                return unitValue;
            }
        }

        // Variant 3, and any other variant not handled above, falls through to the action button
        // body.
        ComposerHost buttonComposer = (ComposerHost) composer;
        // changed arrives boxed, so a null value would throw when it is unboxed here.
        int changedFlags = (Integer) changed;
        // When the composer declines to execute, the whole body is skipped to the end of its
        // group.
        if (buttonComposer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            boolean invalid = buttonComposer.changed((ActionDispatcher) this.content);
            Object rememberedValue = buttonComposer.rememberedValue();
            // Rebuilds the runner when the dispatcher has changed or nothing is remembered yet, so
            // an outdated dispatcher is never run.
            if (invalid || rememberedValue == ComposerEmpty.empty) {
                rememberedValue = new MenuActionRunner((ActionDispatcher) this.content, 14);
                buttonComposer.updateRememberedValue(rememberedValue);
            }
            ActionButtons.ActionButton((ActionCallback) rememberedValue,
                    null,
                    this.flag,
                    null,
                    null,
                    null,
                    null,
                    null,
                    AlertDialogs.sectionLambda49,
                    buttonComposer,
                    805306368, 506);
        } else {
            buttonComposer.skipToGroupEnd();
        }
        return unitValue;
    }
}
