/*
 * A three-component float vector whose index-based get and set map 0, 1 and 2 to first, second and
 * third. It supports value equality, zeroing in place with reset, and creating a separate zero
 * vector of the same size.
 */
package animation;

public final class AnimationVector3D extends AnimationVector {
    public float first;
    public float second;
    public float third;

    public AnimationVector3D(float first, float second, float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // AnimationVector
    public final float get(int i) {
        if (i == 0) {
            return this.first;
        }
        if (i == 1) {
            return this.second;
        }
        // Indexes other than 0, 1 and 2 read as 0.0f instead of throwing, so get(3) and get(-1)
        // both return 0.0f.
        if (i != 2) {
            return 0.0f;
        }
        return this.third;
    }

    @Override // AnimationVector
    public final int getSize() {
        return 3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AnimationVector3D)) {
            return false;
        }
        AnimationVector3D other = (AnimationVector3D) obj;
        // Components are compared with ==, so equality is exact float equality, and only another
        // AnimationVector3D can be equal.
        return other.first == this.first && other.second == this.second && other.third == this.third;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.third) + F1.b_2.a(this.second, Float.hashCode(this.first) * 31, 31);
    }

    @Override // AnimationVector
    public final AnimationVector newZeroVector() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override // AnimationVector
    public final void reset() {
        this.first = 0.0f;
        this.second = 0.0f;
        this.third = 0.0f;
    }

    @Override // AnimationVector
    public final void set(int i, float f) {
        if (i == 0) {
            this.first = f;
        } else if (i == 1) {
            this.second = f;
        } else if (i != 2) {
        } else {
            this.third = f;
        }
    }

    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + this.first + ", v2 = " + this.second + ", v3 = " + this.third;
    }
}
