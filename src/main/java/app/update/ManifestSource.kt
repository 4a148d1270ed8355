package app.update

import app.core.DownloadProgressListener
import java.io.File

// The update server as the check and the download reach it (ManifestClient).
interface ManifestSource {
    fun fetch(url: String): String

    suspend fun download(url: String, temporaryFile: File, progressListener: DownloadProgressListener?): DownloadedApk
}
