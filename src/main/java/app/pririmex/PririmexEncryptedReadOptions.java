/*
 * Settings for reading encrypted Pririmex responses: an enable switch, the set of protocol numbers
 * treated as encrypted, three behavior flags and a session policy. isEncryptedProto is the lookup
 * that PririmexResponseFormatException calls, and it reads adjustSeedByLoginFlag and sessionPolicy
 * alongside it when recording a decode failure.
 */
package app.pririmex;

import app.util.HashUtils;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PririmexEncryptedReadOptions {
    public final boolean enabled;

    /**
     * Holds boxed Integer protocol numbers, so isEncryptedProto boxes its argument before the
     * lookup.
     */
    public final Set encryptedProtos;
    public final boolean adjustSeedByLoginFlag;
    public final boolean decryptAesText;
    public final boolean wrapForActivity;

    public final PririmexConfigStatus sessionPolicy;

    public PririmexEncryptedReadOptions(boolean enabled, Set encryptedProtos, boolean adjustSeedByLoginFlag, boolean decryptAesText, boolean wrapForActivity, PririmexConfigStatus sessionPolicy) {
        this.enabled = enabled;
        this.encryptedProtos = encryptedProtos;
        this.adjustSeedByLoginFlag = adjustSeedByLoginFlag;
        this.decryptAesText = decryptAesText;
        this.wrapForActivity = wrapForActivity;
        this.sessionPolicy = sessionPolicy;
    }

    // Bit 0 of defaultMask disables reading, bit 5 selects the login-flag session policy.
    public PririmexEncryptedReadOptions(int defaultMask) {
        // Mask 0 enables reading over protos 208, 292, 308, 309 and 310, with all three flags
        // false and the CONFIGURED policy. Mask 0x21 disables reading and selects LOGIN_FLAGS.
        this((defaultMask & 1) == 0, SetsKt.setOf(208, 292, 308, 309, 310), false, false, false, (defaultMask & 0x20) != 0 ? PririmexConfigStatus.LOGIN_FLAGS : PririmexConfigStatus.CONFIGURED);
    }

    public final boolean isEncryptedProto(int proto) {
        // Disabled options report no proto as encrypted. With mask 0, proto 292 gives true and 100
        // gives false; with mask 1, every proto gives false.
        return this.enabled && this.encryptedProtos.contains(Integer.valueOf(proto));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PririmexEncryptedReadOptions)) {
            return false;
        }
        PririmexEncryptedReadOptions pririmexEncryptedReadOptions = (PririmexEncryptedReadOptions) obj;
        // Sets compare by contents, so options built from different set instances holding the same
        // numbers are equal.
        return this.enabled == pririmexEncryptedReadOptions.enabled && Intrinsics.areEqual(this.encryptedProtos, pririmexEncryptedReadOptions.encryptedProtos) && this.adjustSeedByLoginFlag == pririmexEncryptedReadOptions.adjustSeedByLoginFlag && this.decryptAesText == pririmexEncryptedReadOptions.decryptAesText && this.wrapForActivity == pririmexEncryptedReadOptions.wrapForActivity && this.sessionPolicy == pririmexEncryptedReadOptions.sessionPolicy;
    }

    public final int hashCode() {
        return this.sessionPolicy.hashCode() + HashUtils.combineBoolean(HashUtils.combineBoolean(HashUtils.combineBoolean((this.encryptedProtos.hashCode() + (Boolean.hashCode(this.enabled) * 31)) * 31, 31, this.adjustSeedByLoginFlag), 31, this.decryptAesText), 31, this.wrapForActivity);
    }

    public final String toString() {
        return "PririmexEncryptedReadOptions(enabled=" + this.enabled + ", encryptedProtos=" + this.encryptedProtos + ", adjustSeedByLoginFlag=" + this.adjustSeedByLoginFlag + ", decryptAesText=" + this.decryptAesText + ", wrapForActivity=" + this.wrapForActivity + ", sessionPolicy=" + this.sessionPolicy + ")";
    }
}
