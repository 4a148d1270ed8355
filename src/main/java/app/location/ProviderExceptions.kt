package app.location

import app.pririmex.PririmexLiveCollectionResult
import java.io.IOException

/** The provider call is refused before anything is sent; [reason] is the code reported for it. */
class ProviderStateException(@JvmField val reason: String) : IllegalStateException(reason) {
    val code: String get() = reason
    override val message: String get() = reason
}

/** The provider session could not carry the request. */
class ProviderNetworkException(message: String, cause: Throwable?) : IOException(message, cause)

/** The provider connection settings could not be built. */
class ProviderIoException(message: String, cause: Throwable?) : IOException(message, cause)

/** The provider's reply to a read was missing or unusable; [details] is a log-safe summary. */
open class ProviderReplyException(message: String, @JvmField val details: String?) : IOException(message)

/** An order-list read got no reply from the provider. */
class ProviderReplyUnavailableException(@JvmField val result: PririmexLiveCollectionResult) :
    ProviderReplyException(
        "인성 서버가 콜 목록에 응답하지 않았습니다.",
        "snapshot_responded=N work_start_requested=" + (if (result.didRequestWorkStart) "Y" else "N") +
            " work_start_prompt=" + (if (result.workStartPromptReceived) "Y" else "N"),
    )

/** The provider asked for a work start that this read did not send. */
class ProviderInvalidStateException(message: String) : IllegalStateException(message)
