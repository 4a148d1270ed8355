/*
 * Three shared function objects over scroll capture data, chosen by kind. HEIGHT returns a
 * candidate's viewport height (bottom minus top), and DEPTH returns its depth boxed as an Integer.
 * IGNORE unboxes a Number and returns UnitValue.INSTANCE.
 */
package scroll.capture;

import runtime.LambdaBase;

import functions.ActionDispatcher;

import common.UnitValue;

public final class CandidateAccessor extends LambdaBase implements ActionDispatcher {
  public static final CandidateAccessor IGNORE = new CandidateAccessor(1, 0);

  public static final CandidateAccessor DEPTH = new CandidateAccessor(1, 1);

  public static final CandidateAccessor HEIGHT = new CandidateAccessor(1, 2);

  public final int kind;
  
  public CandidateAccessor(final int opcode , final int n) {
    super(opcode);
    this.kind = n;
  }
  
  @Override
  public final Object invoke(final Object value) {
    // Any kind other than 0 or 1 takes the height branch. For example, bounds with top 40 and
    // bottom 340 give 300.
    switch (this.kind) {
      default: {
        final ScrollCaptureCandidate scrollCaptureCandidate = (ScrollCaptureCandidate)value;
        return scrollCaptureCandidate.viewportBoundsInWindow.bottom - scrollCaptureCandidate.viewportBoundsInWindow.top;
      }
      case 1: {
        return Integer.valueOf(((ScrollCaptureCandidate)value).depth);
      }
      case 0: {
        ((Number)value).longValue();
        return UnitValue.INSTANCE;
      }
    }
  }
}
