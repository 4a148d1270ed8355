/*
 * Checks corner sizes. A dp corner is multiplied by density, so 8 dp at 2.5 gives 20 px. A percent
 * corner takes its share of the shorter side, so 25% of 200 gives 50 px.
 */
package shape;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CornerSizeTest {
    private static final units.DensityHolder DENSITY = () -> 2.5f;

    /**
     * Packs the width into the high 32 bits and the height into the low 32 bits, the form toPx
     * takes a size in.
     */
    private static long size(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    @Test
    public void dpCornerScalesWithDensityAndPercentCornerFollowsTheShortSide() {
        assertEquals(20f, new AbsoluteCornerSize(8f).toPx(size(300f, 40f), DENSITY), 0f);
        assertEquals(50f, new PercentCornerSize(25f).toPx(size(400f, 200f), DENSITY), 0f);
        assertEquals(new AbsoluteCornerSize(8f), new AbsoluteCornerSize(8f));
    }
}
