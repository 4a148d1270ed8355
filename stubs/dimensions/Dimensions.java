// Stands in for a Compose unit constant holder (Dp.Companion): defaultValue is the unspecified Dp.
package dimensions;

public final class Dimensions {
    public static final float defaultValue = Float.NaN;
}
