package app.verify;

import coroutines.ContinuationBase;

public final class MeasureContinuation extends ContinuationBase {
    public final VerificationHelper owner;

    public MeasureContinuation(VerificationHelper owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits before re-entering dispatchPreFling
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.dispatchPreFling(0L, this);
    }
}
