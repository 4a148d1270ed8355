/*
 * Holds a chromaticity pair and converts it to a tristimulus triple whose middle component is 1;
 * equality and hashing compare both floats through Float.compare and Float.hashCode.
 */
package app.color;

import app.common.HashUtils;

public final class WhitePoint {
    public final float chromaticityX;
    public final float chromaticityY;

    public WhitePoint(float chromaticityX, float chromaticityY) {
        this.chromaticityX = chromaticityX;
        this.chromaticityY = chromaticityY;
    }

    public final float[] toXyz() {
        float x = this.chromaticityX;
        float y = this.chromaticityY;
        // Dividing by y fixes the middle component at 1: x = 0.3, y = 0.3 gives [1, 1, 1.333...],
        // while y = 0 yields infinities or NaN.
        return new float[]{x / y, 1.0f, (1.0f - x - y) / y};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhitePoint)) {
            return false;
        }
        WhitePoint other = (WhitePoint) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(chromaticityX, other.chromaticityX) != 0) {
            return false;
        }
        return Float.compare(chromaticityY, other.chromaticityY) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(chromaticityX) * 31;
        return Float.hashCode(chromaticityY) + result;
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(
                new StringBuilder("WhitePoint(x=").append(chromaticityX).append(", y="), chromaticityY, ')');
    }
}
