/*
 * Fetches the signed-in member through the repository's authorization wrapper, then dispatches
 * either a driver-info intent with the name and masked phone, or a failure intent carrying the
 * returned message.
 */
package app.ui

import app.network.ActionRequired
import app.network.ServerMember

class FetchMeFlow(
    private val owner: CollectionViewModel
) {

    suspend fun invokeSuspend() {
        val repository = owner.orderRepository
        when (val result = repository.withAuthorization(repository.api::me)) {
            is ServerMember -> {
                val member = result
                owner.dispatchIntent(
                    DriverInfoLoaded(member.name, member.phoneMasked)
                )
            }
            is ActionRequired -> owner.dispatchIntent(
                DriverInfoFailed(result.message)
            )
        }
    }
}
