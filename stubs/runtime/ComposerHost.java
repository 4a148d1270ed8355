// Stands in for Compose runtime's Composer under another name; startGroup/endGroup = start/endRestartGroup.
package runtime;

public interface ComposerHost extends androidx.compose.runtime.Composer {
    default void startGroup(int key) { startRestartGroup(key); }

    default RestartScope endGroup() { return endRestartGroup(); }
}
