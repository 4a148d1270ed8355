package app.verify;

import coroutines.ContinuationBase;

public final class DrawContinuation extends ContinuationBase {
    public final VerificationNode owner;

    public DrawContinuation(VerificationNode owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public long savedArgument;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only result and label change here. savedArgument keeps whatever drawPass stored before
        // it suspended.
        this.label |= Integer.MIN_VALUE;
        return owner.drawPass(0L, this);
    }
}
