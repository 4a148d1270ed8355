/*
 * Persisted authentication session: device id, server tokens, member name, masked phone, the
 * signed entitlement, and a saved elapsed-realtime value. Equality covers all six fields, and copy
 * builds updated instances while holding the identity fields fixed.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class StoredAuthSession {
    public final String deviceId;
    public final ServerTokens tokens;
    public final String memberName;
    public final String memberPhoneMasked;
    public final RawEntitlement rawEntitlement;
    /**
     * Stored as given; copy may replace it, and equals and hashCode treat it like any long.
     */
    public final long savedElapsedRealtime;

    public StoredAuthSession(String deviceId, ServerTokens tokens, String memberName, String memberPhoneMasked, RawEntitlement rawEntitlement, long savedElapsedRealtime) {
        this.deviceId = deviceId;
        this.tokens = tokens;
        this.memberName = memberName;
        this.memberPhoneMasked = memberPhoneMasked;
        this.rawEntitlement = rawEntitlement;
        this.savedElapsedRealtime = savedElapsedRealtime;
    }

    // Bits of the mask (2, 16, 32) keep the session's own value instead of the given one.
    public static StoredAuthSession copy(StoredAuthSession storedAuthSession, ServerTokens serverTokens, RawEntitlement rawEntitlement, long savedElapsedRealtime, int mask) {
        // deviceId, memberName and memberPhoneMasked always come from the source session. Only the
        // tokens, the entitlement and the saved time can change, and mask bits 1, 4 and 8 have no
        // effect.
        String deviceId = storedAuthSession.deviceId;
        // Example: mask 0 takes all three given values. Mask 48 (16 + 32) takes the new tokens but
        // keeps the old entitlement and time. Mask 50 ignores all three arguments and yields a
        // copy equal to the source.
        if ((mask & 2) != 0) {
            serverTokens = storedAuthSession.tokens;
        }
        ServerTokens newTokens = serverTokens;
        String memberName = storedAuthSession.memberName;
        String memberPhoneMasked = storedAuthSession.memberPhoneMasked;
        if ((mask & 16) != 0) {
            rawEntitlement = storedAuthSession.rawEntitlement;
        }
        RawEntitlement newRawEntitlement = rawEntitlement;
        if ((mask & 32) != 0) {
            savedElapsedRealtime = storedAuthSession.savedElapsedRealtime;
        }
        long newSavedElapsedRealtime = savedElapsedRealtime;
        return new StoredAuthSession(deviceId, newTokens, memberName, memberPhoneMasked, newRawEntitlement, newSavedElapsedRealtime);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredAuthSession)) {
            return false;
        }
        StoredAuthSession storedAuthSession = (StoredAuthSession) obj;
        return Intrinsics.areEqual(this.deviceId, storedAuthSession.deviceId) && Intrinsics.areEqual(this.tokens, storedAuthSession.tokens) && Intrinsics.areEqual(this.memberName, storedAuthSession.memberName) && Intrinsics.areEqual(this.memberPhoneMasked, storedAuthSession.memberPhoneMasked) && Intrinsics.areEqual(this.rawEntitlement, storedAuthSession.rawEntitlement) && this.savedElapsedRealtime == storedAuthSession.savedElapsedRealtime;
    }

    public int hashCode() {
        // deviceId, tokens and rawEntitlement are dereferenced here and on the next line, so they
        // must be non-null to hash. memberPhoneMasked is the only field hashed as nullable,
        // counting as 0.
        int hashCode = (this.tokens.hashCode() + (this.deviceId.hashCode() * 31)) * 31;
        String memberPhoneMasked = this.memberPhoneMasked;
        return Long.hashCode(this.savedElapsedRealtime) + ((this.rawEntitlement.hashCode() + ((HashUtils.combineString(hashCode, this.memberName, 31) + (memberPhoneMasked == null ? 0 : memberPhoneMasked.hashCode())) * 31)) * 31);
    }

    public String toString() {
        String deviceId = this.deviceId;
        ServerTokens serverTokens = this.tokens;
        String memberName = this.memberName;
        String memberPhoneMasked = this.memberPhoneMasked;
        RawEntitlement rawEntitlement = this.rawEntitlement;
        long savedElapsedRealtime = this.savedElapsedRealtime;
        // The output is labeled V2StoredAuthSession and nests the text of the tokens' and the
        // entitlement's own toString.
        StringBuilder sb = new StringBuilder("V2StoredAuthSession(deviceId=");
        sb.append(deviceId);
        sb.append(", tokens=");
        sb.append(serverTokens);
        sb.append(", memberName=");
        HashUtils.appendAll(sb, memberName, ", memberPhoneMasked=", memberPhoneMasked, ", rawEntitlement=");
        sb.append(rawEntitlement);
        sb.append(", savedElapsedRealtime=");
        sb.append(savedElapsedRealtime);
        sb.append(")");
        return sb.toString();
    }
}
