// Stands in for kotlin.collections.builders.MapBuilder: a map that turns read-only once built (b()).
package H2;

import java.util.LinkedHashMap;

public final class e_2 extends LinkedHashMap {
    private boolean built;

    @Override
    public Object put(Object key, Object value) {
        if (built) throw new UnsupportedOperationException();
        return super.put(key, value);
    }

    public e_2 b() {
        built = true;
        return this;
    }
}
