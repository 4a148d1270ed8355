package app.core

// Told after each chunk of a download: bytes so far, and the total when the server gave one.
fun interface DownloadProgressListener {
    fun onProgress(bytesRead: Long, totalBytes: Long?)
}
