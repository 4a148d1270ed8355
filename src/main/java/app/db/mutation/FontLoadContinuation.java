/*
 * Holds the suspended state of PendingMutationDao.load. On resumption it stores the delivered
 * result, flags the label and re-enters load on the held spec with itself as the continuation.
 */
package app.db.mutation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FontLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The object whose load call this continuation resumes.
     */
    public final PendingMutationDao spec;

    public FontLoadContinuation(PendingMutationDao spec, Continuation continuation) {
        super(continuation);
        this.spec = spec;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resumption so the suspend call restores its saved state.
        this.label |= 0x8000_0000;
        return this.spec.load(null, this);
    }
}
