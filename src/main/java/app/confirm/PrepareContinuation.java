/*
 * Has the fewest fields of these classes. p stores its argument in L$0, sets bit 31 of label and
 * calls ConfirmationService.checkPermission(null, this).
 */
package app.confirm;

import L2.c_2;

public final class PrepareContinuation extends c_2 {
    public Object L$0;
    public int label;
    public final ConfirmationService this$0;

    public PrepareContinuation(ConfirmationService service, c_2 completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object p(Object $result) {
        this.L$0 = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkPermission(null, this);
    }
}
