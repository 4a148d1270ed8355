package app.verify;

import coroutines.ContinuationBase;

public final class LayoutContinuation extends ContinuationBase {
    public final VerificationNode owner;

    public LayoutContinuation(VerificationNode owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public long savedFirst;
    public long savedSecond;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only result and label change here. savedFirst and savedSecond stay as layoutPass left
        // them when it suspended.
        this.label |= Integer.MIN_VALUE;
        return owner.layoutPass(0L, 0L, this);
    }
}
