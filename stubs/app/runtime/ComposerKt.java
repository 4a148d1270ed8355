// Stands in for Compose runtime's Updater and updateChangedFlags under another name.
package app.runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

public final class ComposerKt {
    private ComposerKt() {}

    public static void set(androidx.compose.runtime.Composer composer, Object setter, Object value) {
        Updater.set(composer, setter, value);
    }

    public static void apply(androidx.compose.runtime.Composer composer, Object block) { Updater.reconcile(composer, block); }

    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
