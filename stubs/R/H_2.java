// Stands in for Compose runtime's ComposerImpl under its short name (the logic is in androidx.compose.runtime.ComposerImpl).
package R;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.NodeFactory;

/**
 * S and T are plain fields the stub never updates, unlike ComposerImpl's live inserting flag and
 * key hash.
 */
public abstract class H_2 implements androidx.compose.runtime.Composer, app.composition.Composer, runtime.ComposerHost,
        composing.UiComposer, runtime.Composer {
    /** inserting */
    public boolean S;
    /** compositeKeyHashCode */
    public long T;
    /** applier (read, unused) */
    public H0.H0_2 a_3;

    public final Object P() { return rememberedValue(); }

    public final boolean S(int force, boolean changed) { return shouldExecute(force, changed); }

    public final void V() { skipToGroupEnd(); }

    public final void a0(int key) { startReplaceGroup(key); }

    public final void b0(int key) { startRestartGroup(key); }

    public final u0_2 t() { return endRestartGroup(); }

    public final boolean d(int value) { return changedInt(value); }

    public final void d0() { startReusableNode(); }

    public final boolean f(Object value) { return changed(value); }

    public final boolean h(Object value) { return changedInstance(value); }

    public final Object j(CompositionLocal local) { return consume(local); }

    public final void k(NodeFactory factory) { createNode(factory); }

    public final void k0(Object value) { updateRememberedValue(value); }

    public final p0_2 l() { return (p0_2) currentCompositionLocalScope(); }

    public final void n0() { useNode(); }

    public final void p(boolean isNode) { end(isNode); }
}
