// kotlin.collections.MapsKt under a name the code uses. putAll takes pairs: kotlin.Pair or Map.Entry.
package app.collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {}

    public static int mapCapacity(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    @SuppressWarnings("unchecked")
    public static void putAll(Map<Object, Object> map, Object[] pairs) {
        for (Object pair : pairs) {
            if (pair instanceof Pair) map.put(((Pair<?, ?>) pair).getFirst(), ((Pair<?, ?>) pair).getSecond());
            else map.put(((Map.Entry<Object, Object>) pair).getKey(), ((Map.Entry<Object, Object>) pair).getValue());
        }
    }
}
