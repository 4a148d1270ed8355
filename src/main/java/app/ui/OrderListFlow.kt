/*
 * Loads stored accounts on the IO dispatcher, maps them into display accounts and publishes them.
 * The owner then clears transient state, unless a usable account exists and the cancellation flag
 * is unset, in which case it handles the result state. Account-state errors and other exceptions
 * both clear transient state and show a message, and cancellation is rethrown.
 */
package app.ui

import app.account.AccountStateException
import format.FloatFormatter
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderListFlow(
    private val owner: CollectionViewModel
) {

    suspend fun invokeSuspend() {
        try {
            val accounts = withContext(Dispatchers.IO) {
                LockedActionFlow(owner).invokeSuspend()
            }.map { account ->
                DriverAccount(
                    id = account.id,
                    label = account.label,
                    enabled = account.enabled,
                    phoneNumber = FloatFormatter.format(account.phoneNumber),
                    orderReadConsent = account.hasOrderReadConsent(),
                    orderActionConsent = account.orderActionConsentVersion == "order-action-v1"
                )
            }
            owner.dispatchIntent(AccountsLoadedEvent(accounts))
            // An account is usable only if it is both enabled and has read consent, so a single
            // enabled account without read consent leaves this false.
            val selectable = accounts.any { it.enabled && it.orderReadConsent }
            if (accounts.isEmpty()) {
                owner.clearTransientState()
            } else if (!selectable) {
                owner.clearTransientState()
            } else if (!(owner.cancellation.value as AtomicBoolean).get()) {
                owner.handleResultState()
            }
        } catch (error: AccountStateException) {
            owner.clearTransientState()
            owner.dispatchIntent(
                ShowMessage("저장된 번호를 안전하게 열 수 없습니다. 고객센터에 문의해 주세요.", true)
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            owner.clearTransientState()
            owner.dispatchIntent(ShowMessage("콜 수신 준비를 마치지 못했습니다. 잠시 후 다시 시도해 주세요."))
        }
    }
}
