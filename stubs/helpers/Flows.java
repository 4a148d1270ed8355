// Library helpers under a name the code uses: arrayListOf (kotlin.collections) and the packing of two
// floats into one long, as the library's packed value classes do.
package helpers;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class Flows {
    private Flows() {}

    public static <T> ArrayList<T> toArrayList(T[] elements) { return CollectionsKt.arrayListOf(elements); }

    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
