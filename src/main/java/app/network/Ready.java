/*
 * Session state holding the consented accounts, the stored session and a fingerprint; like
 * Rejected, it implements SessionState. Equality compares the list and the session directly and
 * the fingerprint null-safely.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;
import java.util.ArrayList;

public final class Ready implements SessionState {
    /**
     * Raw ArrayList; equals dereferences it and uses list equality, so the order of accounts
     * matters and the list must be non-null.
     */
    public final ArrayList consentedAccounts;
    public final StoredAuthSession session;
    public final String fingerprint;

    public Ready(ArrayList consentedAccounts, StoredAuthSession session, String fingerprint) {
        this.consentedAccounts = consentedAccounts;
        this.session = session;
        this.fingerprint = fingerprint;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ready)) {
            return false;
        }
        Ready ready = (Ready) obj;
        return this.consentedAccounts.equals(ready.consentedAccounts) && this.session.equals(ready.session) && Intrinsics.areEqual(this.fingerprint, ready.fingerprint);
    }

    public int hashCode() {
        // Example: an empty list hashes to 1 by the List contract, giving 31; a session hash of 5
        // makes (5 + 31) * 31 = 1116, and then the fingerprint hash is added.
        return this.fingerprint.hashCode() + ((this.session.hashCode() + (this.consentedAccounts.hashCode() * 31)) * 31);
    }

    public String toString() {
        ArrayList consentedAccounts = this.consentedAccounts;
        StoredAuthSession session = this.session;
        String fingerprint = this.fingerprint;
        StringBuilder sb = new StringBuilder("Ready(consentedAccounts=");
        sb.append(consentedAccounts);
        sb.append(", session=");
        sb.append(session);
        sb.append(", fingerprint=");
        return HashUtils.finish(sb, fingerprint, ")");
    }
}
