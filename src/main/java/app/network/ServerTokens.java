/*
 * Access and refresh tokens with their expiry values, compared as whole values: both strings
 * null-safely and both expiries numerically. The expiries are plain longs, and nothing here checks
 * them against a clock.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class ServerTokens {
    public final String accessToken;
    public final String refreshToken;
    public final long accessExpiresAt;
    public final long refreshExpiresAt;

    public ServerTokens(String accessToken, String refreshToken, long accessExpiresAt, long refreshExpiresAt) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessExpiresAt = accessExpiresAt;
        this.refreshExpiresAt = refreshExpiresAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerTokens)) {
            return false;
        }
        ServerTokens serverTokens = (ServerTokens) obj;
        return Intrinsics.areEqual(this.accessToken, serverTokens.accessToken) && Intrinsics.areEqual(this.refreshToken, serverTokens.refreshToken) && this.accessExpiresAt == serverTokens.accessExpiresAt && this.refreshExpiresAt == serverTokens.refreshExpiresAt;
    }

    public int hashCode() {
        // accessToken is dereferenced directly, so it must be non-null to hash. refreshToken and
        // accessExpiresAt are folded in through HashUtils with factor 31. Then Long.hashCode of
        // refreshExpiresAt, which folds its two 32-bit halves, is added.
        return Long.hashCode(this.refreshExpiresAt) + HashUtils.combineLong(this.accessExpiresAt, HashUtils.combineString(this.accessToken.hashCode() * 31, this.refreshToken, 31), 31);
    }

    public String toString() {
        String accessToken = this.accessToken;
        String refreshToken = this.refreshToken;
        long accessExpiresAt = this.accessExpiresAt;
        long refreshExpiresAt = this.refreshExpiresAt;
        // The builder starts with both token strings, and the two expiry values follow in
        // declaration order under the label V2ServerTokens.
        StringBuilder builder = HashUtils.startBuilder("V2ServerTokens(accessToken=", accessToken, ", refreshToken=", refreshToken, ", accessExpiresAt=");
        builder.append(accessExpiresAt);
        builder.append(", refreshExpiresAt=");
        builder.append(refreshExpiresAt);
        builder.append(")");
        return builder.toString();
    }
}
