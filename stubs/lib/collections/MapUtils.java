// kotlin.collections mapCapacity (MapsKt) under a name the code uses.
package lib.collections;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {}

    public static int capacityFor(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
}
