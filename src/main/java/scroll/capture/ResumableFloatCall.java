package scroll.capture;

import continuation.ContinuationBase;

/**
 * Frame for FloatScroller.scrollFloat; resume re-enters it with this same frame.
 */
public final class ResumableFloatCall extends ContinuationBase {
  public final FloatScroller owner;

  public Object result;

  public int resumeFlags;

  public ResumableFloatCall(FloatScroller owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object resume(Object obj) {
    this.result = obj;
    // Set the high bit so the scroller knows it is being resumed.
    this.resumeFlags |= Integer.MIN_VALUE;
    // The float argument is 0.0f on every resumption.
    return this.owner.scrollFloat(0.0f, this);
  }
}
