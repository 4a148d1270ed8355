/*
 * Holds the ready, session, holder and tokens fields across suspensions; p re-enters bootstrapAuth
 * with null as the first argument and this object as the second.
 */
package app.network;

// Suspended state of DeviceAuthRepository.bootstrapAuth.
public final class SessionContinuation extends L2.c_2 {
    public Ready ready;
    public StoredAuthSession session;
    public U2.q_2 holder;
    public ServerTokens tokens;
    public Object result;
    public int label;
    public final DeviceAuthRepository repository;

    public SessionContinuation(DeviceAuthRepository repository, L2.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.bootstrapAuth(null, this);
    }
}
