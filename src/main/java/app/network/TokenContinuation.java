/*
 * Holds the lock, state, retryCount, attempt and label fields across suspensions; p re-enters
 * fetchEntitlements with this object as the only argument.
 */
package app.network;

// Suspended state of DeviceAuthRepository.fetchEntitlements.
public final class TokenContinuation extends L2.c_2 {
    public n3.a_2 lock;
    public SessionState state;
    public int retryCount;
    public int attempt;
    public Object result;
    public int label;
    public final DeviceAuthRepository repository;

    public TokenContinuation(DeviceAuthRepository repository, L2.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchEntitlements(this);
    }
}
