package app.ui;

import app.compose.ComposableLambda;
import app.function.BinaryFunction;
import app.lang.UnitValue;
import app.modifier.ContentModifier;
import app.motion.RouteLoader;
import app.motion.RouteLoaderKt;
import app.runtime.Composer;
import app.runtime.ComposerKt;

/**
 * Two unrelated callbacks share this class, and the constructor picks kind. In kind 1,
 * $primaryLabel is the key, $changed the index, $secondaryLabel the route, $modifier the content
 * and $default the flags.
 */
public final class ComposableBlockLambda implements BinaryFunction {
    public final int kind;
    public final Object $primaryLabel;
    public final int $changed;
    public final Object $secondaryLabel;
    public final Object $modifier;
    public final int $default;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.kind) {
            case 0: {
                String primaryLabel = (String)this.$primaryLabel;
                String secondaryLabel = (String)this.$secondaryLabel;
                ContentModifier contentModifier = (ContentModifier)this.$modifier;
                Composer composer = (Composer)$composer;
                ((Integer) $changed).intValue();
                // Kind 0 forwards $default unchanged as the default mask. Only $changed gets bit
                // 1.
                AlertDialogs.ShowSourceRow(primaryLabel, secondaryLabel, contentModifier, composer, ComposerKt.updateChangedFlags(this.$changed | 1), this.$default);
                break;
            }
            default: {
                RouteLoader route = (RouteLoader)this.$secondaryLabel;
                ComposableLambda content = (ComposableLambda)this.$modifier;
                Composer composer = (Composer)$composer;
                ((Integer) $changed).intValue();
                // In kind 1, $default holds the flags, so it receives bit 1. $changed carries the
                // index and is passed raw.
                int flags = ComposerKt.updateChangedFlags(this.$default | 1);
                RouteLoaderKt.loadRoute(this.$primaryLabel, this.$changed, route, content, composer, flags);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    public ComposableBlockLambda(Object key, int index, RouteLoader route, ComposableLambda content, int changed) {
        this.kind = 1;
        this.$primaryLabel = key;
        this.$changed = index;
        this.$secondaryLabel = route;
        this.$modifier = content;
        this.$default = changed;
    }

    public ComposableBlockLambda(String primaryLabel, String secondaryLabel, ContentModifier modifier, int changed, int defaultMask) {
        this.kind = 0;
        this.$primaryLabel = primaryLabel;
        this.$secondaryLabel = secondaryLabel;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$default = defaultMask;
    }
}
