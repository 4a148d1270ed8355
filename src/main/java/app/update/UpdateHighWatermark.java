/*
 * Immutable record of a version code, a minimum supported version code, a payload SHA-256 string
 * and a mandatory flag, with value equality over all four fields.
 */
package app.update;

import checks.Intrinsics;
import hashing.HashMix;

public final class UpdateHighWatermark {
    public final long minimumSupportedVersionCode;
    public final boolean mandatory;
    public final String payloadSha256;
    public final long versionCode;

    public UpdateHighWatermark(long versionCode2, long minimumSupportedVersionCode2, String payloadSha2562, boolean mandatory2) {
        // Rejects a null hash before any field is set.
        Intrinsics.checkNotNullParameter(payloadSha2562, "payloadSha256");
        this.versionCode = versionCode2;
        this.minimumSupportedVersionCode = minimumSupportedVersionCode2;
        this.payloadSha256 = payloadSha2562;
        this.mandatory = mandatory2;
    }

    /**
     * Compares in field order and stops at the first difference; the hash string goes through
     * Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateHighWatermark)) {
            return false;
        }
        UpdateHighWatermark appUpdateHighWatermark = (UpdateHighWatermark) other;
        if (this.versionCode != appUpdateHighWatermark.versionCode) {
            return false;
        }
        if (this.minimumSupportedVersionCode != appUpdateHighWatermark.minimumSupportedVersionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payloadSha256, appUpdateHighWatermark.payloadSha256)) {
            return false;
        }
        if (this.mandatory != appUpdateHighWatermark.mandatory) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from Long.hashCode(versionCode) times 31, so versionCode 5 gives 155; HashMix
        // then folds in the minimum version and the hash string with 31, and the mandatory hash is
        // added last without another multiply.
        int result = Long.hashCode(this.versionCode) * 31;
        int combined = HashMix.addString(HashMix.addLong(this.minimumSupportedVersionCode, result, 31), this.payloadSha256, 31);
        return Boolean.hashCode(this.mandatory) + combined;
    }

    public String toString() {
        return "AppUpdateHighWatermark(versionCode=" + this.versionCode + ", minimumSupportedVersionCode=" + this.minimumSupportedVersionCode + ", payloadSha256=" + this.payloadSha256 + ", mandatory=" + this.mandatory + ')';
    }
}
