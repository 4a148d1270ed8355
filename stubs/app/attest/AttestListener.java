// Stands in for Compose ui's PopupPositionProvider: where a popup goes, from its anchor, the window size and its content size (sizes packed x<<32|y).
package app.attest;

import app.metrics.LayoutSide;
import app.metrics.PixelBounds;

public interface AttestListener {
    long calculateOffset(PixelBounds anchorBounds, long windowSize, LayoutSide layoutDirection, long contentSize);
}
