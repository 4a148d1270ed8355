// Stands in for Compose foundation's magnifier constants: unspecifiedVector is the AnimationVector2D of an unspecified offset.
package selection;

public final class MagnifierDefaults {
    public static final animation.Vector2 unspecifiedVector = new animation.Vector2(Float.NaN, Float.NaN);
}
