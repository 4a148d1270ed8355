package app.ui

import app.confirm.OrderAction

// The view model's events. An event the screens send under one name and the view model tests
// under another is one event: the Java name holds it, the view model's name is an alias.

object AuthenticateRequest : UiEvent
typealias SyncAccounts = AuthenticateRequest

object AutoModeOff : UiEvent
typealias StopAutoModeService = AutoModeOff

data class MaxDistanceChanged(val value: Double?) : UiEvent
typealias SetListDistanceEvent = MaxDistanceChanged

// The auto-mode distance options (1 to 15 km or no limit).
data class MinFareChanged(val value: Double?) : UiEvent
typealias SetAutoDistanceEvent = MinFareChanged

typealias RequestOrderAction = SetAccountEnabledEvent
val SetAccountEnabledEvent.orderId: String get() = accountId

typealias ProviderSuccessInfo = ProviderDriverInfoLoaded
typealias ProviderActionRequiredInfo = ProviderDriverInfoFailed

// A local database that cannot open blocks the app's data: the screen shows the DB error notice.
typealias ShowErrorMessage = LocalDataBlocked

object LocalDataDeletionFinished : UiEvent
typealias AppDataCleared = LocalDataDeletionFinished

data class LocalDataDeletionFailed(val message: String) : UiEvent
typealias AppDataClearFailed = LocalDataDeletionFailed

object ResetRequested : UiEvent
object DismissNotice : UiEvent
object ClearLocalData : UiEvent
object StopCollection : UiEvent
object ToggleSound : UiEvent
object DriverInfoLoading : UiEvent
object ProfileLoading : UiEvent
object LoadMenuNotice : UiEvent
object LoadTodaySettlement : UiEvent
object OpenSettingsEvent : UiEvent
object StartCollectionAction : UiEvent
object StartOnAppOpen : UiEvent
object StopCollectionService : UiEvent
object StartAutoMode : UiEvent
object AccountLoading : UiEvent
object ResetConnection : UiEvent
object DisconnectRequested : UiEvent
object ConfirmDeviceConnectionReset : UiEvent
object MemberNameMissing : UiEvent

data class SaveAppSettingsEvent(val value: String?) : UiEvent
data class OrderActionRequested(val orderId: String, val action: OrderAction) : UiEvent
data class LocalDataStatusLoaded(val notice: RecoveryKind?) : UiEvent
data class DeviceAuthFailed(val message: String) : UiEvent
data class NoticesLoaded(val notices: List<*>, val partialFailure: Boolean) : UiEvent
data class NoticesFailed(val message: String) : UiEvent
data class SelectOptionResult(val options: List<*>, val packageName: String?) : UiEvent
data class TodaySettlementLoaded(val settlement: TodaySettlement) : UiEvent
data class TodaySettlementFailed(val message: String) : UiEvent

/** The collection service's state, mirrored into the screen's state. */
data class CollectionStateChanged(val runtime: driver.collection.CollectionRuntimeState) : UiEvent

/** The message dialog's OK. */
object DismissMessage : UiEvent

// Effects: what the activity carries out.
object FinishScreen
object RequestCollectionStart

/** The order requests still awaiting their result. */
data class UnresolvedMutationsLoaded(val mutations: Set<*>) : UiEvent

/** An order row's click: the order's detail opens. */
data class SelectOrder(val orderId: String?) : UiEvent

// The menu runner's other events (MenuActionRunner). Only ids 14 and 20 have a button that builds
// them, and no code says what they ask for, so the view model keeps its state on each.
object NoOpEvent : UiEvent
object ShowHelpEvent : UiEvent
object ShowMapEvent : UiEvent
object ShowAttestEvent : UiEvent
object ShowAboutEvent : UiEvent
object ShowLocationEvent : UiEvent
data class MessageEvent(val message: String?) : UiEvent

// The filter buttons' other events (OrderFilterAction kinds 6-8, 15-17, 20-22 and the default). No
// button builds those kinds and no code says what they ask for, so the view model keeps its state.
object NoOp : UiEvent
object RefreshOrders : UiEvent
object ResetFilters : UiEvent
object ClearSearch : UiEvent

/** The account filter's choice: one account's orders, or every account's (null). */
data class SelectAccountFilter(val accountId: String?) : UiEvent
