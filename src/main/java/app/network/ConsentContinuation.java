/*
 * Re-enters clearLocalState with itself as the only argument each time it resumes; the lock,
 * result and label fields persist between entries.
 */
package app.network;

// Suspended state of DeviceAuthRepository.clearLocalState.
public final class ConsentContinuation extends L2.c_2 {
    public n3.c_2 lock;
    public Object result;
    public int label;
    public final DeviceAuthRepository repository;

    public ConsentContinuation(DeviceAuthRepository repository, L2.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object result) {
        // Stores the resumed value, then sets label's sign bit while keeping its low bits, so 2
        // becomes 0x80000002.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.clearLocalState(this);
    }
}
