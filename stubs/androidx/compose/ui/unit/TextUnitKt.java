// Stands in for androidx.compose.ui.unit.TextUnitKt: a text size is a packed long (unit type high, float bits low).
package androidx.compose.ui.unit;

public final class TextUnitKt {
    static final long SP = 0x100000000L;
    public static final long Unspecified = 0x7fc00000L;

    public static long getSp(float value) {
        return SP | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static long getSp(int value) {
        return getSp((float) value);
    }

    public static boolean isSp(long textUnit) {
        return (textUnit & 0xff00000000L) == SP;
    }

    public static float getValue(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
