package app.location

import android.util.Log
import com.galletix.driver.provider.V2ProviderReadSummary

/** Writes provider failures and read summaries to the log, as one-line low-cardinality summaries. */
object ProviderDiagnostics {
    private const val TAG = "ProviderDiagnostics"

    fun record(endpointId: String, error: Throwable) {
        Log.w(TAG, ProviderLogSummaries.summarizeError(endpointId, error))
    }

    fun recordSummary(summary: V2ProviderReadSummary) {
        Log.i(TAG, summary.toLogLine())
    }
}
