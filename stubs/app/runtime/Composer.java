// Stands in for Compose runtime's ComposerImpl under another name (the logic is in androidx.compose.runtime.ComposerImpl).
package app.runtime;

public abstract class Composer extends lib.runtime.Composer {
    public long compositeKeyHash;

    public final LocalValues currentLocals() { return (LocalValues) currentCompositionLocalScope(); }
}
