/*
 * Holds the values that describe one offered release, with equals, hashCode and toString built
 * over all ten fields. The download and verify steps read versionCode, versionName and apkSha256
 * from it. They use these to match an APK and to name its cache file.
 */
package app.update;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateManifest {

    public final int schemaVersion;

    public final String channel;

    public final String applicationId;

    /**
     * Must equal the APK's long version code, and forms part of the cache file name
     * update-<versionCode>.apk.
     */
    public final long versionCode;

    /**
     * Must equal the APK's reported versionName exactly. For example, "1.4" does not match
     * "1.4.0".
     */
    public final String versionName;

    public final String apkUrl;

    /**
     * Compared as a string with the lowercase hex from UpdateManager.sha256Hex, so an uppercase
     * value here never matches.
     */
    public final String apkSha256;

    public final long minimumSupportedVersionCode;

    public final boolean mandatory;

    public final String releaseNotes;

    /**
     * Values are stored as given; no range, format or null checks happen here.
     */
    public AppUpdateManifest(int schemaVersion, String channel, String applicationId, long versionCode, String versionName, String apkUrl, String apkSha256, long minimumSupportedVersionCode, boolean mandatory, String releaseNotes) {
        this.schemaVersion = schemaVersion;
        this.channel = channel;
        this.applicationId = applicationId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
        this.apkSha256 = apkSha256;
        this.minimumSupportedVersionCode = minimumSupportedVersionCode;
        this.mandatory = mandatory;
        this.releaseNotes = releaseNotes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateManifest)) {
            return false;
        }
        AppUpdateManifest appUpdateManifest = (AppUpdateManifest) obj;
        if (this.schemaVersion != appUpdateManifest.schemaVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, appUpdateManifest.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationId, appUpdateManifest.applicationId)) {
            return false;
        }
        if (this.versionCode != appUpdateManifest.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, appUpdateManifest.versionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkUrl, appUpdateManifest.apkUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkSha256, appUpdateManifest.apkSha256)) {
            return false;
        }
        if (this.minimumSupportedVersionCode != appUpdateManifest.minimumSupportedVersionCode) {
            return false;
        }
        if (this.mandatory != appUpdateManifest.mandatory) {
            return false;
        }
        if (!Intrinsics.areEqual(this.releaseNotes, appUpdateManifest.releaseNotes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through HashUtils, using 31 as the multiplier each
        // time. releaseNotes is added last, on its own.
        int hash = HashUtils.combine(HashUtils.combine(Integer.hashCode(this.schemaVersion) * 31, this.channel, 31), this.applicationId, 31);
        int hash2 = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combineLong(this.versionCode, hash, 31), this.versionName, 31), this.apkUrl, 31), this.apkSha256, 31);
        int combined = HashUtils.combineBoolean(HashUtils.combineLong(this.minimumSupportedVersionCode, hash2, 31), 31, this.mandatory);
        return this.releaseNotes.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AppUpdateManifest(schemaVersion=");
        builder.append(this.schemaVersion);
        builder.append(", channel=");
        builder.append(this.channel);
        builder.append(", applicationId=");
        builder.append(this.applicationId);
        builder.append(", versionCode=");
        builder.append(this.versionCode);
        // versionName and apkUrl are appended with their labels through HashUtils.appendFields;
        // every other field is appended inline.
        HashUtils.appendFields(builder, ", versionName=", this.versionName, ", apkUrl=", this.apkUrl);
        builder.append(", apkSha256=");
        builder.append(this.apkSha256);
        builder.append(", minimumSupportedVersionCode=");
        builder.append(this.minimumSupportedVersionCode);
        builder.append(", mandatory=");
        builder.append(this.mandatory);
        builder.append(", releaseNotes=");
        builder.append(this.releaseNotes);
        builder.append(")");
        return builder.toString();
    }
}
