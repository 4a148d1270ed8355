/*
 * Public mutable fields used with ConfirmationService.process. p stores its argument in L$0, sets
 * bit 31 of label and calls process(null, this). The shown code declares the other fields but
 * never reads or writes them.
 */
package app.confirm;

import L2.c_2;

public final class ConfirmContinuation extends c_2 {
    public ProviderMutationRequest L$1;
    public n3.a_2 L$2;
    public Object L$3;
    public Object L$4;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public boolean Z$1;
    public Object L$0;
    public int label;
    public final ConfirmationService this$0;

    public ConfirmContinuation(ConfirmationService service, c_2 completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object p(Object $result) {
        this.L$0 = $result;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the low bits, so a label of 1
        // becomes -2147483647 (0x80000001).
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
