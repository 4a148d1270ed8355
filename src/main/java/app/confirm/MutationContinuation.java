/*
 * Bound to an ObjectWrapper rather than to ConfirmationService. p stores its argument in L$0, sets
 * bit 31 of label and calls resolveOrder(null, this) on that wrapper.
 */
package app.confirm;

import L2.c_2;
import animation.ObjectWrapper;

public final class MutationContinuation extends c_2 {
    public ProviderMutationRequest L$1;
    public D2.b_2 L$2;
    public Object L$0;
    public int label;
    public final ObjectWrapper this$0;

    public MutationContinuation(ObjectWrapper objectWrapper, c_2 completion) {
        super(completion);
        this.this$0 = objectWrapper;
    }

    @Override
    public final Object p(Object $result) {
        this.L$0 = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveOrder(null, this);
    }
}
