/*
 * Holds only the lock field, an attempt count, the resumed result and label; p re-enters
 * refreshAuth with this object as its only argument.
 */
package app.network;

// Suspended state of DeviceAuthRepository.refreshAuth.
public final class ValidationContinuation extends L2.c_2 {
    public n3.a_2 lock;
    public int attempt;
    public Object result;
    public int label;
    public final DeviceAuthRepository repository;

    public ValidationContinuation(DeviceAuthRepository repository, L2.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshAuth(this);
    }
}
