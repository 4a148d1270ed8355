// Stands in for androidx.compose.animation.core.AnimationVectorsKt (copy).
package animation;

public final class AnimationVectors {
    public static AnimationVector copy(AnimationVector vector) {
        AnimationVector copy = vector.newZeroVector();
        for (int i = 0; i < copy.getSize(); i++) copy.set(i, vector.get(i));
        return copy;
    }
}
