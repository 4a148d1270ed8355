/*
 * On resume, re-enters resolveAuthState with null as the first argument and itself last; the
 * handler, lock, retryCount, attempt and label fields hold progress between entries.
 */
package app.network;

// Suspended state of DeviceAuthRepository.resolveAuthState.
public final class ReadySessionContinuation extends L2.c_2 {
    public T2.e_2 handler;
    public n3.a_2 lock;
    public int retryCount;
    public int attempt;
    public Object result;
    public int label;
    public final DeviceAuthRepository repository;

    public ReadySessionContinuation(DeviceAuthRepository repository, L2.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveAuthState(null, this);
    }
}
