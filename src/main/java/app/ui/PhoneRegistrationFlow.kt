/*
 * Starts device authentication through the order repository and maps each outcome to an intent.
 * Success reports the member name and masked phone, then resumes collection. An action-required
 * result asks the user to confirm a device connection reset or reports its message. An
 * unregistered phone asks the user to register first.
 */
package app.ui

import app.network.ActionRequiredWithRecovery
import app.network.Authenticated
import app.network.Unverified.UNVERIFIED as PhoneNotRegistered
import app.network.RecoveryAction

class PhoneRegistrationFlow(
    private val owner: CollectionViewModel
) {

    suspend fun invokeSuspend() {
        when (val result = owner.orderRepository.startDeviceAuth()) {
            is Authenticated -> {
                owner.dispatchIntent(AuthenticationSucceededAction(result.memberName, result.phoneMasked))
                owner.resumeCollection()
            }
            is ActionRequiredWithRecovery -> owner.dispatchIntent(
                when (result.recoveryAction) {
                    RecoveryAction.CONFIRM_DEVICE_CONNECTION_RESET -> ConfirmDeviceConnectionReset
                    else -> AuthenticationFailedAction(result.message)
                }
            )
            PhoneNotRegistered -> owner.dispatchIntent(AuthenticationFailedAction("전화번호를 먼저 등록해 주세요."))
        }
    }
}
