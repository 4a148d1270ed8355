package app.verify;

import coroutines.ContinuationBase;

public final class PointerInputContinuation extends ContinuationBase {
    public final VerificationHelper owner;

    public PointerInputContinuation(VerificationHelper owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits, then re-enters dispatchPreScroll with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.dispatchPreScroll(0L, 0L, this);
    }
}
