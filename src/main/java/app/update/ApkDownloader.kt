/*
 * Downloads the APK named by an available update's manifest into a cache subdirectory. It writes
 * first to a .part file and renames it to the final .apk only after the byte count, both SHA-256
 * checks and the identity check pass. On any caught failure both files are deleted, and the error
 * is rethrown or mapped to DOWNLOAD_FAILED.
 */
package app.update

import app.core.DownloadProgressListener
import java.io.File

internal class ApkDownloader(
    private val environment: UpdateManager,
    private val available: AvailableUpdate,
    private val progressListener: DownloadProgressListener?,
) {
    suspend fun download(): File {
        val manifest = available.manifest
        val cacheDirectory = File(environment.context.cacheDir, "v2-app-updates")
        val temporaryApk = File(cacheDirectory, "update-${manifest.versionCode}.apk.part")
        val destinationApk = File(cacheDirectory, "update-${manifest.versionCode}.apk")
        // Removes leftovers from an earlier attempt for the same versionCode, so neither a partial
        // file nor an earlier renamed APK is reused.
        temporaryApk.delete()
        destinationApk.delete()
        return try {
            val downloaded = environment.client.download(
                url = manifest.apkUrl,
                temporaryFile = temporaryApk,
                progressListener = progressListener,
            )
            // Rejects the file unless three checks pass: the byte count the client reported equals
            // the file length, the hash the client computed while streaming matches the manifest,
            // and a fresh hash of the file on disk matches too.
            if (
                downloaded.bytesWritten != temporaryApk.length() ||
                downloaded.sha256 != manifest.apkSha256 ||
                UpdateManager.sha256Hex(environment, temporaryApk) != manifest.apkSha256
            ) {
                throw UpdateException(UpdateFailureReason.APK_HASH_MISMATCH)
            }
            UpdateManager.verifyApkIdentity(environment, temporaryApk, manifest)
            // The .apk name appears only after verification, and a failed rename is reported as
            // DOWNLOAD_FAILED rather than as a hash problem.
            if (!temporaryApk.renameTo(destinationApk)) {
                throw UpdateException(UpdateFailureReason.DOWNLOAD_FAILED)
            }
            destinationApk
        } catch (error: kotlinx.coroutines.CancellationException) {
            // Coroutine cancellation is not an update failure; cleanup must not change its type.
            temporaryApk.delete()
            destinationApk.delete()
            throw error
        } catch (error: UpdateException) {
            temporaryApk.delete()
            destinationApk.delete()
            throw error
        } catch (_: RuntimeException) {
            // Any other runtime failure from the client or from verification is reported as
            // DOWNLOAD_FAILED after cleanup.
            temporaryApk.delete()
            destinationApk.delete()
            throw UpdateException(UpdateFailureReason.DOWNLOAD_FAILED)
        }
    }
}
