package app.diagnostics

import app.location.ProviderReadSummary
import app.pririmex.PririmexLiveCollectionResult
import app.pririmex.SisdPacket

/** Read summaries for the provider log. */
object ReadSummaries {
    @JvmStatic
    fun fromResult(
        endpointId: String,
        payload: PririmexLiveCollectionResult,
        locationResolution: PririmexLiveCollectionResult?
    ): ProviderReadSummary {
        // recordCount is null when no packet has header code 310. Otherwise it is taken from
        // the last such packet.
        val lastPacket = payload.packets.filterIsInstance<SisdPacket>().lastOrNull { it.header.proto == 310 }
        val recordCount = lastPacket?.fields?.size
        val entryCount = payload.orders.size
        // If there is no previous result, its entry count is 0 and finished is false.
        val previousEntryCount = locationResolution?.orders?.size ?: 0
        val previousFinished = locationResolution != null && locationResolution.snapshotResponded
        return ProviderReadSummary(
            endpointId,
            recordCount,
            entryCount,
            previousEntryCount,
            previousFinished,
            payload.didRequestWorkStart,
            payload.workStartPromptReceived
        )
    }
}
