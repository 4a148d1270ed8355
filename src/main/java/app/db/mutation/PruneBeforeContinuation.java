/*
 * Holds the suspended state of PendingMutationService.pruneBefore. On resumption it records the
 * result, flags the label and re-enters pruneBefore with 0L and itself.
 */
package app.db.mutation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import service.PendingMutationService;

public final class PruneBeforeContinuation extends ContinuationImpl {
    /**
     * State index of the suspension; for example, label 1 becomes 0x80000001 once invokeSuspend
     * sets the sign bit.
     */
    public int label;
    public Object result;
    public long timestamp;
    public final PendingMutationService service;

    public PruneBeforeContinuation(PendingMutationService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resumption so the suspend call restores its saved state.
        this.label |= 0x8000_0000;
        return this.service.pruneBefore(0L, this);
    }
}
