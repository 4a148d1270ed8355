// Stands in for Compose runtime's Updater: set/reconcile apply node setters to the node being emitted.
package androidx.compose.runtime;

public final class Updater {
    private Updater() {}

    public static void set(Composer composer, Object setter, Object value) { composer.applySetter(setter, value); }

    public static void reconcile(Composer composer, Object block) { composer.applyBlock(block); }
}
