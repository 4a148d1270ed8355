package app.update

// Result of a manifest check: UpToDate, or the AvailableUpdate to fetch.
interface UpdateState {
    object UpToDate : UpdateState

    companion object {
        // The Java value classes under the named arguments ManifestVerifier builds them with.
        fun AvailableUpdate(manifest: AppUpdateManifest, mandatory: Boolean) = app.update.AvailableUpdate(manifest, mandatory)

        fun AppUpdateManifest(
            schemaVersion: Int, channel: String, applicationId: String, versionCode: Long, versionName: String,
            apkUrl: String, apkSha256: String, minimumSupportedVersionCode: Long, mandatory: Boolean, releaseNotes: String,
        ) = app.update.AppUpdateManifest(
            schemaVersion, channel, applicationId, versionCode, versionName,
            apkUrl, apkSha256, minimumSupportedVersionCode, mandatory, releaseNotes,
        )
    }
}
