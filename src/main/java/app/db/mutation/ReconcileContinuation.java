/*
 * Holds the suspended state of PendingMutationService.reconcile. On resumption it records the
 * result, flags the label and re-enters reconcile with null, null, 0L, false and itself.
 */
package app.db.mutation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import service.PendingMutationService;

public final class ReconcileContinuation extends ContinuationImpl {
    /**
     * State index of the suspension; for example, label 1 becomes 0x80000001 once invokeSuspend
     * sets the sign bit.
     */
    public int label;
    public Object result;
    public U2.q_2 syncState;
    public final PendingMutationService service;

    public ReconcileContinuation(PendingMutationService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resumption so the suspend call restores its saved state.
        this.label |= 0x8000_0000;
        return this.service.reconcile(null, null, 0L, false, this);
    }
}
