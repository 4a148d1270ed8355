package shape;

import units.DensityHolder;
import units.DpValue;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float toPx(long shapeSize, DensityHolder density) {
        // The shape size is ignored, so the same dp radius gives the same pixels on any shape.
        return density.toPx(this.size);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize that = (AbsoluteCornerSize) other;
        // Sizes are compared as dp values, and hashCode hashes the same float, so sizes judged
        // equal here must also hash alike.
        return DpValue.compare(this.size, that.size);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + size + ".dp)";
    }
}
