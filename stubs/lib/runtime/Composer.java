// Stands in for Compose runtime's ComposerImpl under another name (the logic is in androidx.compose.runtime.ComposerImpl).
package lib.runtime;

public abstract class Composer extends R.H_2 {
    public boolean inserting;
    public long compoundKeyHash;

    public final LocalMap currentLocalMap() { return (LocalMap) currentCompositionLocalScope(); }
}
