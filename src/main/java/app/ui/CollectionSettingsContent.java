package app.ui;

import app.function.ActionCallback;
import app.function.ActionDispatcher;
import app.function.BinaryFunction;
import app.input.ItemConfig;
import app.lang.UnitValue;
import app.modifier.ContentModifier;
import app.orderalert.TextSize;
import app.runtime.Composer;
import app.runtime.ComposerKt;

import java.util.List;

/**
 * Restart callback for AlertDialogs.layoutOrderItems. Field names do not match contents:
 * $primaryLabel holds the orders, $modifier the text size, $itemKey the add-click callback, $state
 * the action dispatcher and $secondaryLabel the modifier.
 */
public final class CollectionSettingsContent implements BinaryFunction {
    public final List $primaryLabel;
    public final boolean $selected;
    public final TextSize $modifier;
    public final boolean $enabled;
    public final ItemConfig $itemContent;
    public final ActionCallback $itemKey;
    public final ActionDispatcher $state;
    public final ContentModifier $secondaryLabel;
    public final int $changed;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer)$composer;
        ((Integer) $changed).intValue();
        // The argument order must match layoutOrderItems. Bit 1 is OR-ed into the captured flags,
        // and the Integer argument is ignored.
        AlertDialogs.layoutOrderItems(this.$primaryLabel, this.$selected, this.$modifier, this.$enabled, this.$itemContent, this.$itemKey, this.$state, this.$secondaryLabel, composer, ComposerKt.updateChangedFlags(this.$changed | 1));
        return UnitValue.INSTANCE;
    }

    public CollectionSettingsContent(List orders, boolean selected, TextSize textSize, boolean enabled, ItemConfig itemConfig, ActionCallback onAddClick, ActionDispatcher onAction, ContentModifier modifier, int changed) {
        this.$primaryLabel = orders;
        this.$selected = selected;
        this.$modifier = textSize;
        this.$enabled = enabled;
        this.$itemContent = itemConfig;
        this.$itemKey = onAddClick;
        this.$state = onAction;
        this.$secondaryLabel = modifier;
        this.$changed = changed;
    }
}
