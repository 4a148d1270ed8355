// Stands in for Compose runtime's Composer: the calls that composable bodies make (groups, remember slots, changes, nodes, locals).
package androidx.compose.runtime;

import androidx.compose.ui.node.NodeFactory;

public interface Composer {
    /** The marker that an empty remember slot answers; one instance under all its names. */
    Empty Empty = new Empty();

    final class Empty implements R.c_2, runtime.ComposerEmpty {
        private Empty() {}

        @Override
        public String toString() { return "Empty"; }
    }

    boolean shouldExecute(int force, boolean changed);
    void skipToGroupEnd();
    void startReplaceGroup(int key);
    void endReplaceGroup();
    void startRestartGroup(int key);
    RecomposeScopeImpl endRestartGroup();
    void startDefaults();
    void endDefaults();
    boolean getDefaultsInvalid();
    void end(boolean isNode);
    Object rememberedValue();
    void updateRememberedValue(Object value);
    boolean changed(Object value);
    boolean changedInstance(Object value);
    boolean changedInt(int value);
    boolean changedFlag(boolean value);
    boolean changedValue(Object value);
    void startReusableNode();
    void createNode(NodeFactory factory);
    void useNode();
    PersistentCompositionLocalMap currentCompositionLocalScope();
    Object consume(CompositionLocal local);
    /** Updater.set: applies setter to the node being emitted. */
    void applySetter(Object setter, Object value);
    /** Updater.reconcile: applies block to the node being emitted. */
    void applyBlock(Object block);
    long compositeKeyHash();
}
