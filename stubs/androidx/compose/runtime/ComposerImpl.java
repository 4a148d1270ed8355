// Stands in for Compose runtime's ComposerImpl: runs every body, keeps remember slots by their place in the group tree, builds the node tree, recomposes after a state write.
package androidx.compose.runtime;

import android.os.Handler;
import android.os.Looper;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ComposerImpl extends app.runtime.Composer {
    public long compositeKeyHashCode;

    /** The composer whose composition runs now (main thread), for state read tracking. */
    public static ComposerImpl composing;

    private static final int NODE_KEY = 125, PROVIDER_KEY = 201;

    private static final class Group {
        final int key;
        final ArrayList<Object> entries = new ArrayList<>();
        LayoutNode node;

        Group(int key) { this.key = key; }
    }

    private static final class Slot {
        Object value;

        Slot(Object value) { this.value = value; }
    }

    private static final class Frame {
        final Group group;
        final Frame parent;
        final boolean inserting;
        final long hash;
        int cursor;
        LayoutNode node;
        PersistentCompositionLocalMap locals;

        Frame(Group group, Frame parent, boolean inserting) {
            this.group = group;
            this.parent = parent;
            this.inserting = inserting;
            this.hash = parent == null ? 0 : Long.rotateLeft(parent.hash, 3) ^ (group.key * 31L + parent.cursor);
            if (parent != null) {
                node = parent.node;
                locals = parent.locals;
            }
        }
    }

    private final Group root = new Group(0);
    public final LayoutNode rootNode = new LayoutNode();
    private final PersistentCompositionLocalMap baseLocals;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Frame top;
    private Object content;
    private Runnable afterCompose;
    private boolean scheduled, disposed;
    private final List<RememberObserver> remembered = new ArrayList<>(), forgotten = new ArrayList<>();
    private final List<Runnable> sideEffects = new ArrayList<>();

    public ComposerImpl(PersistentCompositionLocalMap baseLocals) {
        this.baseLocals = baseLocals == null ? PersistentCompositionLocalMap.EMPTY : baseLocals;
    }

    /** Composes content (a composable Function2 of composer and changed flags), then runs afterCompose and the effects. */
    public void setContent(Object content, Runnable afterCompose) {
        this.content = content;
        this.afterCompose = afterCompose;
        recompose();
    }

    /** Asks for a recomposition on the main looper (once, however many writes come first). */
    public void invalidate() {
        if (scheduled || disposed || content == null) return;
        scheduled = true;
        handler.post(this::recompose);
    }

    public void recompose() {
        scheduled = false;
        if (disposed) return;
        ComposerImpl outer = composing;
        composing = this;
        try {
            top = new Frame(root, null, root.entries.isEmpty());
            top.node = rootNode;
            top.locals = baseLocals;
            rootNode.emitting = new ArrayList<>();
            syncFields();
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(this, 0);
            closeFrame();
            rootNode.children = rootNode.emitting;
            rootNode.emitting = null;
        } finally {
            composing = outer;
        }
        if (afterCompose != null) afterCompose.run();
        runEffects();
    }

    /** Leaves the composition: every remembered observer is forgotten. */
    public void dispose() {
        disposed = true;
        forget(root);
        root.entries.clear();
        runEffects();
    }

    public void addSideEffect(Runnable effect) { sideEffects.add(effect); }

    private void runEffects() {
        List<RememberObserver> gone = new ArrayList<>(forgotten), come = new ArrayList<>(remembered);
        List<Runnable> side = new ArrayList<>(sideEffects);
        forgotten.clear();
        remembered.clear();
        sideEffects.clear();
        for (RememberObserver o : gone) o.onForgotten();
        for (RememberObserver o : come) o.onRemembered();
        for (Runnable r : side) r.run();
    }

    private void forget(Object entry) {
        if (entry instanceof Slot) {
            Object v = ((Slot) entry).value;
            if (v instanceof RememberObserver) forgotten.add((RememberObserver) v);
        } else if (entry instanceof Group) {
            for (Object e : ((Group) entry).entries) forget(e);
        }
    }

    private void put(Object entry) {
        List<Object> e = top.group.entries;
        if (top.cursor < e.size()) forget(e.set(top.cursor, entry));
        else e.add(entry);
        top.cursor++;
    }

    private void syncFields() {
        boolean ins = top.inserting;
        inserting = ins;
        S = ins;
        long h = top.hash;
        compositeKeyHashCode = h;
        compositeKeyHash = h;
        compoundKeyHash = h;
        T = h;
    }

    private void openGroup(int key) {
        List<Object> e = top.group.entries;
        Object at = top.cursor < e.size() ? e.get(top.cursor) : null;
        Group g;
        boolean fresh = false;
        if (at instanceof Group && ((Group) at).key == key) {
            g = (Group) at;
            top.cursor++;
        } else {
            g = new Group(key);
            fresh = true;
            put(g);
        }
        top.cursor--;
        top = new Frame(g, top, top.inserting || fresh);
        top.parent.cursor++;
        syncFields();
    }

    private void closeFrame() {
        List<Object> e = top.group.entries;
        while (e.size() > top.cursor) forget(e.remove(e.size() - 1));
        top = top.parent;
        if (top != null) syncFields();
    }

    /**
     * Always true, so every body runs on each recomposition; Compose lets a body skip when its
     * inputs are unchanged.
     */
    @Override
    public boolean shouldExecute(int force, boolean changed) { return true; }

    @Override
    public void skipToGroupEnd() {
        List<Object> e = top.group.entries;
        if (top.node != null && top.node.emitting != null)
            for (int i = top.cursor; i < e.size(); i++) collectNodes(e.get(i), top.node.emitting);
        top.cursor = e.size();
    }

    private static void collectNodes(Object entry, List<LayoutNode> out) {
        if (!(entry instanceof Group)) return;
        Group g = (Group) entry;
        if (g.node != null) out.add(g.node);
        else for (Object e : g.entries) collectNodes(e, out);
    }

    @Override
    public void startReplaceGroup(int key) { openGroup(key); }

    @Override
    public void endReplaceGroup() { closeFrame(); }

    @Override
    public void startRestartGroup(int key) { openGroup(key); }

    /**
     * The returned scope is not tied to this group, so a state write recomposes from the root, not
     * just the restart group that read it.
     */
    @Override
    public RecomposeScopeImpl endRestartGroup() {
        closeFrame();
        return new RecomposeScopeImpl();
    }

    @Override
    public void startDefaults() { openGroup(-127); }

    @Override
    public void endDefaults() { closeFrame(); }

    /**
     * Always false here; Compose answers true when the defaults group has to run again.
     */
    @Override
    public boolean getDefaultsInvalid() { return false; }

    @Override
    public void end(boolean isNode) {
        if (isNode) {
            LayoutNode n = top.group.node;
            if (n != null && n.emitting != null) {
                n.children = n.emitting;
                n.emitting = null;
            }
        }
        closeFrame();
    }

    @Override
    public Object rememberedValue() {
        List<Object> e = top.group.entries;
        if (top.cursor < e.size() && e.get(top.cursor) instanceof Slot) return ((Slot) e.get(top.cursor++)).value;
        put(new Slot(Empty));
        return Empty;
    }

    @Override
    public void updateRememberedValue(Object value) {
        Slot s = (Slot) top.group.entries.get(top.cursor - 1);
        if (s.value != value && s.value instanceof RememberObserver) forgotten.add((RememberObserver) s.value);
        s.value = value;
        if (value instanceof RememberObserver) remembered.add((RememberObserver) value);
    }

    @Override
    public boolean changed(Object value) {
        Object prev = rememberedValue();
        if (prev != Empty && Objects.equals(prev, value)) return false;
        ((Slot) top.group.entries.get(top.cursor - 1)).value = value;
        return true;
    }

    @Override
    public boolean changedInstance(Object value) {
        Object prev = rememberedValue();
        if (prev == value) return false;
        ((Slot) top.group.entries.get(top.cursor - 1)).value = value;
        return true;
    }

    @Override
    public boolean changedInt(int value) { return changed(value); }

    @Override
    public boolean changedFlag(boolean value) { return changed(value); }

    @Override
    public boolean changedValue(Object value) { return changed(value); }

    @Override
    public void startReusableNode() { openGroup(NODE_KEY); }

    @Override
    public void createNode(NodeFactory factory) {
        top.group.node = factory.create();
        useNode();
    }

    @Override
    public void useNode() {
        LayoutNode n = top.group.node;
        if (top.node != null && top.node.emitting != null) top.node.emitting.add(n);
        top.node = n;
        n.emitting = new ArrayList<>();
    }

    @Override
    public PersistentCompositionLocalMap currentCompositionLocalScope() { return top.locals; }

    @Override
    public Object consume(CompositionLocal local) { return top.locals.get(local); }

    /** Runs content with values provided to it (CompositionLocalProvider). */
    public void provide(ProvidedValue[] values, Object content) {
        openGroup(PROVIDER_KEY);
        top.locals = top.locals.plus(values);
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(this, 0);
        closeFrame();
    }

    @Override
    public void applySetter(Object setter, Object value) { ((lib.node.NodeSetter) setter).set(top.node, value); }

    @Override
    public void applyBlock(Object block) { ((lib.node.KeyHashSetter) block).apply(top.node); }

    @Override
    public long compositeKeyHash() { return top.hash; }
}
