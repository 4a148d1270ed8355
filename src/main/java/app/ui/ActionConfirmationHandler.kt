/*
 * Submits the user's order action through MutationService and turns the returned resolution and
 * reason code into view intents. A ledger-unavailable reason hands off to the view's
 * database-failure handling and ends the call. Otherwise it may evict the active session and stop
 * auto mode, then dispatches a confirmation intent only on CONFIRMED. Every call that gets this
 * far ends with an OrderActionFinished carrying the user message. Messages for outcomes other than
 * CONFIRMED get an inquiry block appended with the provider name, the provider order id and the
 * route.
 */
package app.ui

import android.content.Intent
import app.confirm.MutationResolution
import app.confirm.MutationService
import app.confirm.MutationTrigger
import app.confirm.OrderAction
import app.pririmex.ProviderRegistry
import app.location.AuthStateCache
import app.order.Order
import com.galletix.driver.service.V2CollectionService
import kotlinx.coroutines.CoroutineScope

internal class ActionConfirmationHandler(
    private val view: CollectionViewModel,
    private val order: Order,
    private val actionRequest: OrderActionRequested,
){
    suspend operator fun invoke(scope: CoroutineScope){
        val action = actionRequest.action
        val result = MutationService.getInstance(view.context()).submitMutation(
            order = order,
            action = action,
            trigger = MutationTrigger.USER_BUTTON,
            null,
        )
        val reason = result.reasonCode
        val mutationResolution = result.resolution
        // This check returns before session eviction, dispatching or message building, so the
        // BLOCKED text mapped to the same code further down is never produced by this path.
        if (reason == "LOCAL_MUTATION_LEDGER_UNAVAILABLE") {
            view.handleDbOpenFailure()
            return
        }
        val cooldownCache = AuthStateCache.instance
        // Auto mode is stopped while a pending order's action outcome is uncertain.
        if (
            cooldownCache.current().pendingOrder != null &&
            (mutationResolution == MutationResolution.REMOTE_STATE_UNKNOWN ||
                mutationResolution == MutationResolution.DUPLICATE_UNRESOLVED ||
                (action == OrderAction.CANCEL && mutationResolution != MutationResolution.CONFIRMED))
        ) {
            // A CANCEL counts as uncertain unless it is CONFIRMED, so a REJECTED or BLOCKED
            // cancel with a pending order also stops auto mode.
            cooldownCache.evictActiveSession()
            val appContext = view.context()
            // The session is evicted before the service is asked to stop auto mode, so the cache
            // no longer holds the session when the service handles the stop action.
            appContext.startService(
                Intent(appContext, V2CollectionService::class.java).setAction("com.galletix.driver.action.STOP_AUTO_MODE"),
            )
        }
        if (mutationResolution == MutationResolution.CONFIRMED) {
            // The confirmation intent is dispatched before OrderActionFinished, and it carries the
            // provider state code reported in the result.
            view.dispatchIntent(OrderActionConfirmed(order.id, action, result.confirmedProviderStateCode))
        }
        // This when over the resolution is used as an expression, so every MutationResolution
        // constant needs a branch here or the code stops compiling.
        val message = when (mutationResolution) {
            MutationResolution.CONFIRMED -> when (action) {
                OrderAction.ACCEPT -> "콜 수락이 확인되었습니다."
                OrderAction.CONFIRM -> "콜 확정이 확인되었습니다."
                OrderAction.CANCEL -> "콜 취소가 확인되었습니다."
                OrderAction.COMPLETE -> "운행 완료가 확인되었습니다."
            }
            MutationResolution.BLOCKED -> when (reason) {
                "PROVIDER_ORDER_NOT_ACCEPTABLE" -> "현재 배차할 수 없는 콜입니다."
                "PROVIDER_ORDER_NOT_CONFIRMABLE" -> "이미 확정됐거나 현재 확정할 수 없는 콜입니다."
                "PROVIDER_CANCEL_NOT_ALLOWED" -> "이 번호에서는 현재 콜을 취소할 수 없습니다."
                "PROVIDER_SESSION_UNAVAILABLE" -> "연결을 다시 확인한 뒤 시도해 주세요."
                "PROVIDER_WORK_ENDED" -> "업무 시작이 필요합니다. 콜 수신을 중지한 뒤 다시 시작해 주세요."
                "CAPABILITY_REQUIRED" -> "현재 이 기능을 사용할 수 없습니다."
                "PROVIDER_CANCEL_POLICY_UNAVAILABLE" -> "취소 가능 시간을 확인하지 못했습니다. 잠시 후 다시 시도해 주세요."
                "DEVICE_VERIFICATION_REQUIRED" -> "회원 확인을 먼저 완료해 주세요."
                "APP_UPDATE_REQUIRED" -> "앱을 업데이트한 뒤 다시 시도해 주세요."
                "KILL_SWITCH_ACTIVE" -> "현재 이 기능이 잠시 중지되어 있습니다."
                "PROVIDER_CONFIGURATION_UNAVAILABLE" -> "등록한 번호와 이용 상태를 다시 확인해 주세요."
                "REQUIRED_PROVIDER_FIELD_MISSING" -> "콜 상세 정보를 다시 받은 뒤 시도해 주세요."
                "PROVIDER_DETAIL_UNAVAILABLE" -> "콜 상세 정보를 확인하지 못했습니다. 잠시 후 다시 시도해 주세요."
                "PROVIDER_WORK_POLICY_UNAVAILABLE" -> "업무 상태를 확인하지 못했습니다. 콜 수신을 다시 시작해 주세요."
                "PROVIDER_ORDER_OUT_OF_RANGE" -> "배차 가능 거리를 벗어난 콜입니다."
                "ACTION_ALREADY_CONFIRMED" -> "이미 확인된 요청입니다. 최신 콜 목록을 확인해 주세요."
                "AUTOMATION_ENTITLEMENT_STALE" -> "회원 이용 상태를 새로 확인하지 못해 확정 모드를 멈췄습니다. 잠시 후 다시 시작해 주세요."
                "LOCAL_MUTATION_LEDGER_UNAVAILABLE" -> "저장된 요청 상태를 확인할 수 없습니다. 같은 버튼을 다시 누르지 말고 고객센터에 문의해 주세요."
                // A null reason code and any unlisted code both fall back to the same generic
                // send-failure text.
                null -> "요청을 보내지 못했습니다. 이용 상태를 확인해 주세요."
                else -> "요청을 보내지 못했습니다. 이용 상태를 확인해 주세요."
            }
            MutationResolution.REJECTED -> when (action) {
                // This is the only outcome other than CONFIRMED for which clearList below is true.
                OrderAction.ACCEPT -> "다른 기사가 먼저 수락했습니다."
                OrderAction.CONFIRM -> "콜 확정이 반영되지 않았습니다. 목록을 다시 확인해 주세요."
                OrderAction.CANCEL -> "콜 취소가 반영되지 않았습니다. 계속 운행 중일 수 있습니다. 배차 목록을 확인하고, 그대로 보이면 인성 앱 또는 고객센터에서 직접 확인해 주세요."
                OrderAction.COMPLETE -> "운행 완료가 반영되지 않았습니다. 목록을 다시 확인해 주세요."
            }
            MutationResolution.DUPLICATE_UNRESOLVED -> when (action) {
                // For CANCEL, DUPLICATE_UNRESOLVED and REMOTE_STATE_UNKNOWN show the same warning
                // that the cancel must not be taken as done; other actions get shorter texts that
                // also say not to press the button again.
                OrderAction.CANCEL -> "콜 취소 결과를 아직 확인하지 못했습니다. 취소된 것으로 판단하지 마세요. 같은 버튼을 다시 누르지 말고 배차 목록을 새로 확인한 뒤, 그대로 보이면 인성 앱 또는 고객센터에서 직접 확인해 주세요."
                else -> "이 요청은 아직 확인 중입니다. 같은 버튼을 다시 누르지 말고 목록을 확인해 주세요."
            }
            MutationResolution.REMOTE_STATE_UNKNOWN -> when (action) {
                OrderAction.CANCEL -> "콜 취소 결과를 아직 확인하지 못했습니다. 취소된 것으로 판단하지 마세요. 같은 버튼을 다시 누르지 말고 배차 목록을 새로 확인한 뒤, 그대로 보이면 인성 앱 또는 고객센터에서 직접 확인해 주세요."
                else -> "요청 결과를 확인하고 있습니다. 같은 버튼을 다시 누르지 말고 필요하면 고객센터에 문의해 주세요."
            }
        }
        val detailedMessage = if (mutationResolution != MutationResolution.CONFIRMED) {
            val providerName = ProviderRegistry.displayNameFor(order.providerId)
            // Origin takes the short form if it is non-blank, then the full form, then a
            // placeholder. For example, startShort " " with startFull null yields the placeholder;
            // the destination below follows the same rule.
            val origin = order.startShort?.takeIf(String::isNotBlank) ?: order.startFull.orEmpty().ifBlank { "출발지 확인" }
            val destination = order.endShort?.takeIf(String::isNotBlank) ?: order.endFull.orEmpty().ifBlank { "도착지 확인" }
            "$message\n\n" + buildString {
                append("문의 정보 · ")
                append(providerName)
                append("\n주문번호 ")
                append(order.providerOrderId)
                append("\n")
                append(origin)
                append(" → ")
                append(destination)
            }
        } else {
            message
        }
        view.dispatchIntent(
            OrderActionFinished(
                message = detailedMessage,
                dialogTitle = if (action == OrderAction.CANCEL && mutationResolution != MutationResolution.CONFIRMED) "취소 확인 필요" else null,
                clearList = mutationResolution == MutationResolution.CONFIRMED ||
                    (action == OrderAction.ACCEPT && mutationResolution == MutationResolution.REJECTED),
            ),
        )
    }
}
