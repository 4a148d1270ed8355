/*
 * Fields hold a call, a supplier, a handler and an attempt count across suspensions; p re-enters
 * retryWithBackoff passing null for the first three arguments and this object last.
 */
package app.network;

// Suspended state of RequestProofSigner.retryWithBackoff.
public final class SignInContinuation extends L2.c_2 {
    public T2.c_2 call;
    public T2.a_2 supplier;
    public T2.e_2 handler;
    public int attempt;
    public Object result;
    public int label;
    public final RequestProofSigner requestProofSigner;

    public SignInContinuation(RequestProofSigner requestProofSigner, L2.c_2 completion) {
        super(completion);
        this.requestProofSigner = requestProofSigner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.requestProofSigner.retryWithBackoff(null, null, null, this);
    }
}
