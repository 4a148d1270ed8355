/*
 * Immutable server challenge made of an identifier, the challenge text and a lifetime in seconds,
 * with value equality over all three. Strings are compared null-safely and the lifetime
 * numerically.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class AuthChallenge {
    public final String challengeId;
    public final String challenge;
    /**
     * A relative lifetime, not an absolute time; nothing here turns it into a deadline.
     */
    public final long expiresInSeconds;

    public AuthChallenge(String challengeId, String challenge, long expiresInSeconds) {
        this.challengeId = challengeId;
        this.challenge = challenge;
        this.expiresInSeconds = expiresInSeconds;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthChallenge)) {
            return false;
        }
        AuthChallenge authChallenge = (AuthChallenge) obj;
        return Intrinsics.areEqual(this.challengeId, authChallenge.challengeId) && Intrinsics.areEqual(this.challenge, authChallenge.challenge) && this.expiresInSeconds == authChallenge.expiresInSeconds;
    }

    public int hashCode() {
        // challengeId is dereferenced directly, so it must be non-null to hash. Long.hashCode
        // folds the high and low 32 bits together, so a lifetime of 300 contributes exactly 300.
        return Long.hashCode(this.expiresInSeconds) + HashUtils.combineString(this.challengeId.hashCode() * 31, this.challenge, 31);
    }

    public String toString() {
        String challengeId = this.challengeId;
        String challenge = this.challenge;
        long expiresInSeconds = this.expiresInSeconds;
        // The output is labeled V2AuthChallenge rather than with the class name, which matters
        // when searching logs.
        StringBuilder builder = HashUtils.startBuilder("V2AuthChallenge(challengeId=", challengeId, ", challenge=", challenge, ", expiresInSeconds=");
        builder.append(expiresInSeconds);
        builder.append(")");
        return builder.toString();
    }
}
