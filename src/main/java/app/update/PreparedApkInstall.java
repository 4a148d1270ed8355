/*
 * Value holder for an APK ready to install: the file, its expected SHA-256 and its version code.
 * Equality and hashing use all three fields.
 */
package app.update;

import java.io.File;

import hashing.HashUtils;

import checks.Checks;

public final class PreparedApkInstall {
    public final File file;
    public final String expectedSha256;
    public final long versionCode;

    public PreparedApkInstall(File file, String expectedSha256, long versionCode) {
        this.file = file;
        this.expectedSha256 = expectedSha256;
        this.versionCode = versionCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreparedApkInstall)) {
            return false;
        }
        PreparedApkInstall other = (PreparedApkInstall) o;
        return Checks.areEqual(this.file, other.file)
                && Checks.areEqual(this.expectedSha256, other.expectedSha256)
                && this.versionCode == other.versionCode;
    }

    @Override
    public final int hashCode() {
        // Calls file.hashCode() directly, so hashing needs a non-null file even though equals
        // compares files through Checks.areEqual.
        return Long.hashCode(this.versionCode)
                + HashUtils.append(file.hashCode() * 31,
                expectedSha256, 31);
    }

    @Override
    public final String toString() {
        return "PreparedApkInstall(file="
                + this.file + ", expectedSha256=" + this.expectedSha256 + ", versionCode=" + this.versionCode + ")";
    }
}
