/*
 * Public mutable fields used with ConfirmationService.retrieveStatuses. p records its argument in
 * L$0, sets bit 31 of label and calls retrieveStatuses(0, this). The shown code declares the
 * counters, list, iterator, request and entry fields but never writes them.
 */
package app.confirm;

import L2.c_2;
import java.util.Iterator;
import java.util.List;

public final class ListIterationContinuation extends c_2 {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public List L$1;
    public U2.s_2 L$2;
    public U2.s_2 L$3;
    public U2.q_2 L$4;
    public Iterator L$5;
    public ProviderMutationRequest L$6;
    public n3.a_2 L$7;
    public MutationEntry L$8;
    public boolean Z$0;
    public Object L$0;
    public int label;
    public final ConfirmationService this$0;

    public ListIterationContinuation(ConfirmationService service, c_2 completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object p(Object $result) {
        this.L$0 = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retrieveStatuses(0, this);
    }
}
