package shape;

import units.DensityHolder;

/**
 * Resolves this corner to pixels from the shape's size and the screen density.
 */
public interface CornerSize {
    float toPx(long shapeSize, DensityHolder density);
}
