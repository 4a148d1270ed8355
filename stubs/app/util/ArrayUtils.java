// kotlin.collections plus/copyOfRange of byte arrays (ArraysKt) under a name the code uses.
package app.util;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static byte[] concat(byte[] first, byte[] second) { return ArraysKt.plus(first, second); }

    public static byte[] copyRange(byte[] array, int fromIndex, int toIndex) { return ArraysKt.copyOfRange(array, fromIndex, toIndex); }
}
