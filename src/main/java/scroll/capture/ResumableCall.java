/*
 * A continuation frame for CaptureScroller.run that keeps its owner and public slots for saved
 * values. On resume it stores the incoming value in result and re-enters run with two null
 * arguments and itself as the frame.
 */
package scroll.capture;

import continuation.ContinuationBase;

import units.Bounds;

public final class ResumableCall extends ContinuationBase {
  public final CaptureScroller owner;

  public Object savedValue;

  public Bounds savedBounds;

  public int savedInt;

  public int savedOtherInt;

  public Object result;

  public int resumeFlags;

  public ResumableCall(CaptureScroller owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object resume(Object obj) {
    this.result = obj;
    // Set the high bit so the scroller knows it is being resumed.
    this.resumeFlags |= Integer.MIN_VALUE;
    return CaptureScroller.run(this.owner, null, null, this);
  }
}
