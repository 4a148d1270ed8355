/*
 * A function reference bound to a GrowableVector receiver. Each invoke casts its argument to
 * ScrollCaptureCandidate, appends it to that vector and returns UnitValue.INSTANCE.
 */
package scroll.capture;

import runtime.FunctionReferenceBase;

import functions.ActionDispatcher;

import common.UnitValue;

import collection.GrowableVector;

public final class CandidateCollector extends FunctionReferenceBase implements ActionDispatcher {
  public CandidateCollector(final int n , final int n2 , final Class<?> clazz , final Object o , final String s , final String s2) {
    super(n, n2, clazz, o, s, s2);
  }
  
  @Override
  public final Object invoke(final Object o) {
    ((GrowableVector)super.receiver).add((ScrollCaptureCandidate)o);
    return UnitValue.INSTANCE;
  }
}
