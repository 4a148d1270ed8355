/*
 * Holds the accounts list, index, pending, fingerprint, retryCount and attempt fields across
 * suspensions; p re-enters startDeviceAuth with this object as the only argument.
 */
package app.network;

import java.util.List;

// Suspended state of DeviceAuthRepository.startDeviceAuth.
public final class RefreshContinuation extends L2.c_2 {
    public n3.a_2 lock;
    public List accounts;
    public PendingAuth pending;
    public String fingerprint;
    public int index;
    public int retryCount;
    public int attempt;
    public Object result;
    public int label;
    public final DeviceAuthRepository repository;

    public RefreshContinuation(DeviceAuthRepository repository, L2.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.startDeviceAuth(this);
    }
}
