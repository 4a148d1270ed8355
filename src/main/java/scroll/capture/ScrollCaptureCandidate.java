/*
 * An immutable record of one scroll capture candidate: its node, depth, viewport bounds in the
 * window and coordinates. CandidateAccessor reads its depth and viewport height, and
 * CandidateCollector appends instances to a GrowableVector.
 */
package scroll.capture;

import units.Bounds;

import nodes.Coordinates;

import semantics.AutofillValue2;

public final class ScrollCaptureCandidate {
  public final int depth;
  
  public final AutofillValue2 node;
  
  public final Bounds viewportBoundsInWindow;
  
  public final Coordinates coordinates;
  
  /**
   * No argument is null-checked, and toString prints a null field as "null" through
   * StringBuilder.append.
   */
  public ScrollCaptureCandidate(final AutofillValue2 node, final int depth, final Bounds viewportBoundsInWindow, final Coordinates coordinates) {
    this.node = node;
    this.depth = depth;
    this.viewportBoundsInWindow = viewportBoundsInWindow;
    this.coordinates = coordinates;
  }
  
  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder("ScrollCaptureCandidate(node=");
    sb.append(this.node);
    sb.append(", depth=");
    sb.append(this.depth);
    sb.append(", viewportBoundsInWindow=");
    sb.append(this.viewportBoundsInWindow);
    sb.append(", coordinates=");
    sb.append(this.coordinates);
    sb.append(')');
    return sb.toString();
  }
}
