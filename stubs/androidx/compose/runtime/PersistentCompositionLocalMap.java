// Stands in for Compose runtime's PersistentCompositionLocalMap: the locals provided at a point of the composition.
package androidx.compose.runtime;

import java.util.HashMap;
import java.util.Map;

public interface PersistentCompositionLocalMap {
    PersistentCompositionLocalMap EMPTY = new Values(new HashMap<>());

    Object get(CompositionLocal local);

    PersistentCompositionLocalMap plus(ProvidedValue[] values);

    final class Values implements R.p0_2, lib.runtime.LocalMap, app.runtime.LocalValues {
        private final Map<CompositionLocal, Object> map;

        Values(Map<CompositionLocal, Object> map) { this.map = map; }

        @Override
        public Object get(CompositionLocal local) {
            return map.containsKey(local) ? map.get(local) : local.getDefaultValue();
        }

        @Override
        public PersistentCompositionLocalMap plus(ProvidedValue[] values) {
            // Copies the whole map on each call, whereas Compose's persistent map shares
            // structure; the lookups give the same result.
            Map<CompositionLocal, Object> next = new HashMap<>(map);
            for (ProvidedValue v : values) next.put(v.local, v.value);
            return new Values(next);
        }
    }
}
