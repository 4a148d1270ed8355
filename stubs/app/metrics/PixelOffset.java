// Stands in for Compose ui-unit's IntOffset: x in the high 32 bits, y in the low 32 bits.
package app.metrics;

public final class PixelOffset {
    public final long packedValue;

    public PixelOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
