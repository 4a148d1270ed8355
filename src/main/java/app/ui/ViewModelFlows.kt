package app.ui

import android.app.Application
import app.database.runOnExecutor
import app.network.DeviceAuthFailure
import app.network.DeviceAuthSuccess
import app.verify.VerificationHelper
import com.galletix.driver.service.V2CollectionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// The view model's flows, each run to its end inside the view model's launch block.

typealias StoredPhoneRegistration = String

suspend fun OpenSettingsFlow(owner: CollectionViewModel) = SelectOptionFlow(owner).invokeSuspend()

suspend fun ProfileFlow(owner: CollectionViewModel, account: DriverAccount?) = LoadInfoFlow(owner, account).invokeSuspend()

suspend fun MenuNoticeFlow(owner: CollectionViewModel, accountIds: List<String>) =
    LoadNoticeFlow(owner, ArrayList(accountIds)).invokeSuspend()

internal suspend fun StartServiceFlow(owner: CollectionViewModel, dismissOnSuccess: Boolean, request: RegisterAccount) =
    coroutineScope { ActionListRefresher(owner, dismissOnSuccess, request)(this) }

internal suspend fun OrderActionFlow(owner: CollectionViewModel, order: app.order.Order, request: OrderActionRequested) =
    coroutineScope { ActionConfirmationHandler(owner, order, request)(this) }

suspend fun VerificationHelper.load(accountIds: ArrayList<String>) = loadNotices(accountIds)

/** Stores the chosen navigation app and shows it as chosen. */
suspend fun SaveAppSettings(owner: CollectionViewModel, packageName: String?) {
    val saved = withContext(Dispatchers.IO) { owner.settingsStore.setNavigationPackage(packageName) }
    if (!saved) {
        owner.dispatchIntent(ShowMessage("설정을 저장하지 못했습니다. 다시 시도해 주세요."))
        return
    }
    owner.dispatchIntent(SelectOptionResult(owner.uiState.value.navigationApps.orEmpty(), packageName))
}

/** Turns one account on or off in the account store, then reloads the accounts. */
suspend fun DeleteDataFlow(owner: CollectionViewModel, intent: SetAccountEnabledEvent) {
    val changed = try {
        withContext(Dispatchers.IO) {
            owner.eventChannel.withLock { owner.accountStore.setAccountEnabled(intent.accountId, intent.enabled) }
        }
        true
    } catch (error: kotlinx.coroutines.CancellationException) {
        throw error
    } catch (error: Exception) {
        false
    }
    if (!changed) {
        owner.dispatchIntent(ShowMessage("번호 사용 설정을 바꾸지 못했습니다. 다시 시도해 주세요."))
        return
    }
    OrderListFlow(owner).invokeSuspend()
}

/** After an administrator reset the phone's connection: the device registers again. */
suspend fun ResetFlow(owner: CollectionViewModel) {
    when (val result = withContext(Dispatchers.IO) { owner.orderRepository.register() }) {
        is DeviceAuthSuccess -> owner.dispatchIntent(DeviceConnectionResetSucceeded(result.memberName, result.phoneMasked))
        is DeviceAuthFailure -> owner.dispatchIntent(DeviceConnectionResetFailed(result.message))
        else -> owner.dispatchIntent(DeviceConnectionResetFailed("휴대폰 연결을 다시 하지 못했습니다. 잠시 후 다시 시도해 주세요."))
    }
}

/** Mirrors the collection service's state into the screen's. */
suspend fun ObserveConnectionFlow(owner: CollectionViewModel) {
    V2CollectionService.state.collect { owner.dispatchIntent(CollectionStateChanged(it)) }
}

/** Keeps the order actions each order allows in step with the orders shown and the unresolved requests. */
suspend fun ObserveMutationsFlow(owner: CollectionViewModel) {
    owner.uiState.collect {
        val allowed = OrderActionPolicy.mapAllowedActions(it.orders, app.location.ActionClock.current(), System.currentTimeMillis())
        if (allowed != it.availableOrderActions) owner.dispatchIntent(AvailableOrderActionsUpdated(allowed))
    }
}

/** Completed orders kept on this device, as the table changes. */
suspend fun WatchLocationFlow(watcher: animation.ObjectWrapper, owner: CollectionViewModel) {
    watcher.completedOrders().collect { owner.dispatchIntent(CompletedOrdersLoaded(it as List<*>)) }
}

/** Order requests still awaiting their result, as the ledger changes. */
suspend fun WatchSettingsFlow(watcher: animation.ObjectWrapper, owner: CollectionViewModel) {
    watcher.pendingMutations().collect { owner.dispatchIntent(UnresolvedMutationsLoaded(it as Set<*>)) }
}

/** Today's completed and cancelled orders on this device and their fares. */
suspend fun TodaySettlementFlow(owner: CollectionViewModel) {
    val today = java.time.LocalDate.now()
    val orders = owner.uiState.value.completedOrders.filter { order ->
        runCatching { java.time.OffsetDateTime.parse(order.lastSeenAt).toLocalDate() == today }.getOrDefault(false)
    }
    // The completed orders' rows, counted by the day each was completed (the orders shown carry no completion time).
    @Suppress("UNCHECKED_CAST")
    val rows = com.galletix.driver.data.local.V2LocalDatabase.getInstance(owner.getApplication())
        .runOnExecutor(animation.RowMapper(23), true, false) as List<app.db.mutation.CompletedOrderEntity>
    val completed = rows.filter {
        java.time.Instant.ofEpochMilli(it.completedAtEpochMillis).atZone(java.time.ZoneId.systemDefault()).toLocalDate() == today
    }
    owner.dispatchIntent(
        TodaySettlementLoaded(
            TodaySettlement(
                today.format(java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd")),
                completed.sumOf { it.fare ?: 0L },
                completed.size,
                orders.count { it.status == app.order.OrderStatus.CANCELLED },
                owner.uiState.value.unresolvedMutations.size,
            ),
        ),
    )
}

/** The order action as the confirmation handler calls it: by name, with its typed result. */
suspend fun app.confirm.MutationService.submitMutation(
    order: app.order.Order,
    action: app.confirm.OrderAction,
    trigger: app.confirm.MutationTrigger,
    activeSessionId: String?,
): app.confirm.MutationExecutionResult =
    submitMutation(order, action, trigger, activeSessionId) as app.confirm.MutationExecutionResult

private typealias ActionFinished = OrderActionFinished

fun OrderActionFinished(message: CharSequence, dialogTitle: String?, clearList: Boolean): OrderActionFinished =
    ActionFinished(message.toString(), dialogTitle, clearList)

private typealias Message = ShowMessage

/** A message as the registration flow names its flag: an error here is the account store refusing. */
fun ShowMessage(message: CharSequence, isError: Boolean): ShowMessage = Message(message.toString(), isError)

/** The account store as the view model's flows call it, its accounts typed as stored. */
@Suppress("UNCHECKED_CAST")
class AccountStore(private val store: app.account.SessionStore) {
    fun loadAccounts(): List<app.account.StoredDriverAccount> = store.loadAccounts() as List<app.account.StoredDriverAccount>

    fun addAccount(phoneNumber: String, orderReadConsent: Boolean, orderActionConsent: Boolean): List<app.account.StoredDriverAccount> =
        store.addAccount(phoneNumber, orderReadConsent, orderActionConsent) as List<app.account.StoredDriverAccount>

    fun setAccountEnabled(accountId: String, enabled: Boolean): List<app.account.StoredDriverAccount> =
        store.setAccountEnabled(accountId, enabled) as List<app.account.StoredDriverAccount>
}
