// Stands in for Compose runtime's SnapshotMutableStateImpl: a value whose change recomposes every composition that read it.
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class SnapshotMutableStateImpl implements R.l0_2<Object>, R.i0_2, runtime.MutableState<Object> {
    private volatile Object value;
    private final Set<ComposerImpl> readers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public SnapshotMutableStateImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        ComposerImpl c = ComposerImpl.composing;
        if (c != null) readers.add(c);
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        ArrayList<ComposerImpl> list;
        synchronized (readers) {
            list = new ArrayList<>(readers);
        }
        // Invalidates readers at once, skipping the composer now composing, whereas Compose waits
        // until the write's snapshot is applied.
        for (ComposerImpl c : list) if (c != ComposerImpl.composing) c.invalidate();
    }

    @Override
    public String toString() { return "MutableState(value=" + value + ")"; }
}
