/*
 * Immutable nonce issued for a request: an id, a value, an absolute expiry and a relative lifetime
 * in seconds. Equality needs all four to match, with strings compared null-safely and the two
 * longs numerically.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class RequestNonce {
    public final String nonceId;
    public final String nonce;
    /**
     * Kept beside expiresInSeconds; both are stored as given, and nothing here checks that they
     * agree.
     */
    public final long expiresAt;
    public final long expiresInSeconds;

    public RequestNonce(String nonceId, String nonce, long expiresAt, long expiresInSeconds) {
        this.nonceId = nonceId;
        this.nonce = nonce;
        this.expiresAt = expiresAt;
        this.expiresInSeconds = expiresInSeconds;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestNonce)) {
            return false;
        }
        RequestNonce requestNonce = (RequestNonce) obj;
        return Intrinsics.areEqual(this.nonceId, requestNonce.nonceId) && Intrinsics.areEqual(this.nonce, requestNonce.nonce) && this.expiresAt == requestNonce.expiresAt && this.expiresInSeconds == requestNonce.expiresInSeconds;
    }

    public int hashCode() {
        // nonceId is dereferenced directly, so it must be non-null to hash. Long.hashCode folds
        // the two 32-bit halves together, so a lifetime of 60 contributes 60.
        return Long.hashCode(this.expiresInSeconds) + HashUtils.combineLong(this.expiresAt, HashUtils.combineString(this.nonceId.hashCode() * 31, this.nonce, 31), 31);
    }

    public String toString() {
        String nonceId = this.nonceId;
        String nonce = this.nonce;
        long expiresAt = this.expiresAt;
        long expiresInSeconds = this.expiresInSeconds;
        StringBuilder builder = HashUtils.startBuilder("V2RequestNonce(nonceId=", nonceId, ", nonce=", nonce, ", expiresAt=");
        builder.append(expiresAt);
        builder.append(", expiresInSeconds=");
        builder.append(expiresInSeconds);
        builder.append(")");
        return builder.toString();
    }
}
