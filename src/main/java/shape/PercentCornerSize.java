package shape;

import geometry.FloatUnits;
import preconditions.Diagnostics;
import units.DensityHolder;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // An out-of-range percent is only reported, never rejected, and the value is still stored
        // and used.
        if (percent < 0.0f || percent > 100.0f) {
            Diagnostics.report("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public float toPx(long shapeSize, DensityHolder density) {
        float size = FloatUnits.toFloat(shapeSize);
        // For example, 25 percent of a 200 pixel size gives 50 pixels. Density plays no part.
        return percent / 100.0f * size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentCornerSize)) {
            return false;
        }

        PercentCornerSize that = (PercentCornerSize) other;

        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(percent, that.percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
