package app.confirm

import app.order.Order
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** submitMutation as Kotlin callers suspend on it. */
suspend fun MutationService.submitMutation(order: Order, action: OrderAction, trigger: MutationTrigger, activeSessionId: String?): MutationExecutionResult =
    suspendCoroutineUninterceptedOrReturn { submitMutation(order, action, trigger, activeSessionId, it) }
