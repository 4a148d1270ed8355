/*
 * Holds the outcome of one download: how many bytes were written and the lowercase hex SHA-256 of
 * those bytes. Equality covers both fields.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadedApk {

    public final long bytesWritten;

    public final String sha256;

    public DownloadedApk(long bytesWritten, String sha256) {
        // A null sha256 throws here, so hashCode can call sha256.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        this.bytesWritten = bytesWritten;
        this.sha256 = sha256;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedApk)) {
            return false;
        }
        DownloadedApk downloadedApk = (DownloadedApk) obj;
        if (this.bytesWritten != downloadedApk.bytesWritten) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sha256, downloadedApk.sha256)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 times Long.hashCode(bytesWritten), plus the string's hash. For example,
        // bytesWritten 1 contributes 31.
        return this.sha256.hashCode() + (Long.hashCode(this.bytesWritten) * 31);
    }

    @Override
    public final String toString() {
        return "DownloadedApk(bytesWritten=" + this.bytesWritten + ", sha256=" + this.sha256 + ")";
    }
}
