/*
 * Holds the suspended state of PendingMutationService.find. On resumption it stores the delivered
 * result, flags the label and re-enters find with itself as the continuation.
 */
package app.db.mutation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import service.PendingMutationService;

public final class FindContinuation extends ContinuationImpl {
    /**
     * State index of the suspension; for example, label 2 becomes 0x80000002 once invokeSuspend
     * sets the sign bit.
     */
    public int label;
    public Object result;
    public final PendingMutationService service;

    public FindContinuation(PendingMutationService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resumption so the suspend call restores its saved state.
        this.label |= 0x8000_0000;
        return this.service.find(null, this);
    }
}
