// Stands in for kotlin.collections.EmptyMap (the empty alignment-line map a layout reports) under a short name.
package maps;

import java.util.Map;

public final class OrderActionDefaults {
    private OrderActionDefaults() {}

    public static final Map<Object, Object> INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
