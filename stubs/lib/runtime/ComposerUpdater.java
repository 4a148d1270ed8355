// Stands in for Compose runtime's Updater under another name.
package lib.runtime;

import androidx.compose.runtime.Updater;

public final class ComposerUpdater {
    private ComposerUpdater() {}

    public static void setValue(androidx.compose.runtime.Composer composer, lib.node.NodeSetter setter, Object value) {
        Updater.set(composer, setter, value);
    }

    public static void applyKeyHash(androidx.compose.runtime.Composer composer, lib.node.KeyHashSetter block) {
        Updater.reconcile(composer, block);
    }
}
