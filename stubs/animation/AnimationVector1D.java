// Stands in for androidx.compose.animation.core.AnimationVector1D.
package animation;

public final class AnimationVector1D extends AnimationVector {
    /**
     * Publicly writable here; Compose's value has a private setter.
     */
    public float value;

    public AnimationVector1D(float value) {
        this.value = value;
    }

    @Override
    public float get(int index) {
        return index == 0 ? value : 0f;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public AnimationVector newZeroVector() {
        return new AnimationVector1D(0f);
    }

    @Override
    public void reset() {
        value = 0f;
    }

    @Override
    public void set(int index, float v) {
        if (index == 0) value = v;
    }
}
