// Stands in for androidx.compose.animation.core.AnimationVector4D.
package animation;

public final class AnimationVector4D extends AnimationVector {
    /**
     * Publicly writable here; Compose's four components have private setters.
     */
    public float first;
    public float second;
    public float third;
    public float fourth;

    public AnimationVector4D(float first, float second, float third, float fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public float get(int index) {
        switch (index) {
            case 0: return first;
            case 1: return second;
            case 2: return third;
            case 3: return fourth;
            default: return 0f;
        }
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public AnimationVector newZeroVector() {
        return new AnimationVector4D(0f, 0f, 0f, 0f);
    }

    @Override
    public void reset() {
        first = second = third = fourth = 0f;
    }

    @Override
    public void set(int index, float v) {
        switch (index) {
            case 0: first = v; break;
            case 1: second = v; break;
            case 2: third = v; break;
            case 3: fourth = v; break;
            default: break;
        }
    }
}
