/*
 * Asks the location provider for info about the optional target account and dispatches either a
 * success intent with a subtitle built from that account, or an action-required intent with a
 * message. Unexpected errors become a fixed retry message, while cancellation is rethrown.
 */
package app.ui

import java.util.concurrent.CancellationException
import app.location.ProviderActionRequired
import app.location.ProviderSuccess

class LoadInfoFlow(
    private val owner: CollectionViewModel,
    private val target: DriverAccount?
) {

    suspend fun invokeSuspend() {
        try {
            // A null target passes a null id to the provider.
            when (val result = owner.locationProvider.fetchInfo(target?.id)) {
                is ProviderSuccess -> {
                    val info = result.info
                    val label = target?.label
                    val numberPart = if (label != null) "번호 $label" else null
                    val phonePart = target?.phoneNumber
                    owner.dispatchIntent(ProviderSuccessInfo(
                        info,
                        listOfNotNull(numberPart, phonePart).joinToString(" · ")
                    ))
                }
                is ProviderActionRequired -> {
                    owner.dispatchIntent(ProviderActionRequiredInfo(result.message))
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            owner.dispatchIntent(
                ProviderActionRequiredInfo("기사 정보를 불러오지 못했습니다. 잠시 후 다시 시도해 주세요.")
            )
        }
    }
}
