/*
 * Gives the screen state and its neighbouring classes the names the view model uses: type aliases,
 * read-only extension properties that return an existing field under a second name, and factory
 * functions that forward to constructors. The start-up factory passes the stored settings plus a
 * default mask. For four fields, the copy extension takes both names. Each alias parameter
 * defaults to the field's own-name parameter, so a caller may pass either name. When both are
 * passed, the alias wins. The extension properties only read; none of them keeps a value of its
 * own.
 */
package app.ui

import app.order.Order

// The view model's names for the screens' state: ViewState is DriverAppState, and the fields it
// reads under other names are the same fields.
typealias ViewState = DriverAppState
/**
 * The state holds this layout as orderListLayout, and the listMode property below reads that same
 * field.
 */
typealias ListMode = OrderCombineMode
/**
 * The state's localDataNotice field holds a value of this type, or null.
 */
typealias LocalDataNotice = RecoveryKind

/** The state at start: the stored settings, every other field at its default. */
fun ViewState(
    soundEnabled: Boolean,
    alertSound: app.orderalert.AlertSound,
    darkModeEnabled: Boolean,
    showVehicleType: Boolean,
    showOrderExtraInfo: Boolean,
    listMode: OrderCombineMode,
    listTextSize: app.orderalert.TextSize,
    detailTextSize: app.orderalert.TextSize,
    navigationApps: List<*>?,
    navigationPackage: String?,
    listSavedDestinationPlaces: List<*>,
    listFilter: OrderFilter,
    autoFilter: OrderFilter,
    simultaneousOrderLimit: Int,
    trackingDurationSeconds: Int,
): DriverAppState = DriverAppState(
    soundEnabled, alertSound, darkModeEnabled, showVehicleType, showOrderExtraInfo, listMode, listTextSize,
    detailTextSize, navigationApps, navigationPackage, listSavedDestinationPlaces, listFilter, autoFilter,
    simultaneousOrderLimit, trackingDurationSeconds,
    // A set bit takes the default of the field at that position: all but the fifteen given here.
    -33276897,
)

/** A changed copy; the view model's names for a field stand beside the field's own. */
fun DriverAppState.copy(
    accounts: List<*> = this.accounts,
    accountsLoaded: Boolean = this.accountsLoaded,
    startupInProgress: Boolean = this.startupInProgress,
    selectedAccountId: String? = this.selectedAccountId,
    selectedTab: MainTab = this.selectedTab,
    soundEnabled: Boolean = this.soundEnabled,
    alertSound: app.orderalert.AlertSound = this.alertSound,
    darkModeEnabled: Boolean = this.darkModeEnabled,
    showVehicleType: Boolean = this.showVehicleType,
    showOrderExtraInfo: Boolean = this.showOrderExtraInfo,
    connectionState: ConnectionState = this.connectionState,
    orders: List<*> = this.orders,
    completedOrders: List<*> = this.completedOrders,
    trackingOrders: List<*> = this.trackingOrders,
    orderListLayout: OrderCombineMode = this.orderListLayout,
    listTextSize: app.orderalert.TextSize = this.listTextSize,
    detailTextSize: app.orderalert.TextSize = this.detailTextSize,
    navigationApps: List<*>? = this.navigationApps,
    navigationAppsLoading: Boolean = this.navigationAppsLoading,
    preferredNavigationPackage: String? = this.preferredNavigationPackage,
    savedDestinationPlaces: List<*> = this.savedDestinationPlaces,
    listFilter: OrderFilter = this.listFilter,
    autoFilter: OrderFilter = this.autoFilter,
    simultaneousOrderLimit: Int = this.simultaneousOrderLimit,
    trackingDurationSeconds: Int = this.trackingDurationSeconds,
    autoModeActive: Boolean = this.autoModeActive,
    selectedOrderId: String? = this.selectedOrderId,
    dialog: DialogType = this.dialog,
    userMessage: String? = this.userMessage,
    userMessageTitle: String? = this.userMessageTitle,
    accountStorageBlocked: Boolean = this.accountStorageBlocked,
    pendingOrderId: String? = this.pendingOrderId,
    pendingOrderAction: app.confirm.OrderAction? = this.pendingOrderAction,
    availableOrderActions: Map<*, *> = this.availableOrderActions,
    providerActionsBlocked: Boolean = this.providerActionsBlocked,
    unresolvedMutations: Set<*> = this.unresolvedMutations,
    updatePhase: UpdatePhase = this.updatePhase,
    updateProgressPercent: Int? = this.updateProgressPercent,
    authenticationInProgress: Boolean = this.authenticationInProgress,
    authenticatedMemberName: String? = this.authenticatedMemberName,
    authenticatedMemberPhoneMasked: String? = this.authenticatedMemberPhoneMasked,
    driverInfoLoading: Boolean = this.driverInfoLoading,
    driverInfoError: String? = this.driverInfoError,
    providerDriverInfo: ProviderDriverInfo? = this.providerDriverInfo,
    providerDriverInfoAccountLabel: String? = this.providerDriverInfoAccountLabel,
    providerDriverInfoLoading: Boolean = this.providerDriverInfoLoading,
    providerDriverInfoError: String? = this.providerDriverInfoError,
    notices: List<*> = this.notices,
    noticeLoading: Boolean = this.noticeLoading,
    noticeError: String? = this.noticeError,
    noticePartialFailure: Boolean = this.noticePartialFailure,
    todaySettlement: TodaySettlement? = this.todaySettlement,
    todaySettlementLoading: Boolean = this.todaySettlementLoading,
    todaySettlementError: String? = this.todaySettlementError,
    localDataBlocked: Boolean = this.localDataBlocked,
    localDataDiagnosticCode: String? = this.localDataDiagnosticCode,
    localDataSchemaVersion: Int? = this.localDataSchemaVersion,
    localDataNotice: RecoveryKind? = this.localDataNotice,
    localDataDeletionInProgress: Boolean = this.localDataDeletionInProgress,
    verifiedProfile: String? = authenticatedMemberName,
    verifiedProfileDetails: String? = authenticatedMemberPhoneMasked,
    featureDialog: DialogType = dialog,
    confirmModeActive: Boolean = autoModeActive,
): DriverAppState = DriverAppState(
    accounts, accountsLoaded, startupInProgress, selectedAccountId, selectedTab, soundEnabled, alertSound, darkModeEnabled, showVehicleType, showOrderExtraInfo, connectionState, orders, completedOrders, trackingOrders, orderListLayout, listTextSize, detailTextSize, navigationApps, navigationAppsLoading, preferredNavigationPackage, savedDestinationPlaces, listFilter, autoFilter, simultaneousOrderLimit, trackingDurationSeconds, confirmModeActive, selectedOrderId, featureDialog, userMessage, userMessageTitle, accountStorageBlocked, pendingOrderId, pendingOrderAction, availableOrderActions, providerActionsBlocked, unresolvedMutations, updatePhase, updateProgressPercent, authenticationInProgress, verifiedProfile, verifiedProfileDetails, driverInfoLoading, driverInfoError, providerDriverInfo, providerDriverInfoAccountLabel, providerDriverInfoLoading, providerDriverInfoError, notices, noticeLoading, noticeError, noticePartialFailure, todaySettlement, todaySettlementLoading, todaySettlementError, localDataBlocked, localDataDiagnosticCode, localDataSchemaVersion, localDataNotice, localDataDeletionInProgress,
)

/**
 * In copy, verifiedProfile defaults to the authenticatedMemberName argument and is the value
 * passed to the constructor. Reading either name after a copy therefore returns the same string,
 * and the same holds for verifiedProfileDetails.
 */
val DriverAppState.verifiedProfile: String? get() = authenticatedMemberName
val DriverAppState.verifiedProfileDetails: String? get() = authenticatedMemberPhoneMasked
/**
 * The start-up ViewState factory takes listMode positionally into the slot this field occupies.
 */
val DriverAppState.listMode: OrderCombineMode get() = orderListLayout
/**
 * The activity reads preferredNavigationPackage directly when it opens a navigation intent, so
 * both names reach the same value.
 */
val DriverAppState.navigationPackage: String? get() = preferredNavigationPackage
val DriverAppState.listSavedDestinationPlaces: List<*> get() = savedDestinationPlaces
/**
 * Reads the provider driver-info loading flag. driverInfoLoading is a separate field of the state
 * and is not consulted here.
 */
val DriverAppState.profileLoading: Boolean get() = providerDriverInfoLoading
/**
 * Same field as noticeLoading, so setting either through copy shows under both names.
 */
val DriverAppState.menuNoticeLoading: Boolean get() = noticeLoading
/**
 * copy stores featureDialog, which defaults to dialog, so passing only dialog changes what both
 * names read.
 */
val DriverAppState.featureDialog: DialogType get() = dialog
/**
 * Returns authenticationInProgress unchanged; no other state feeds it.
 */
val DriverAppState.accountSyncRunning: Boolean get() = authenticationInProgress
/**
 * Returns providerActionsBlocked unchanged; the name does not compute anything from the orders.
 */
val DriverAppState.orderListStale: Boolean get() = providerActionsBlocked
/**
 * copy stores confirmModeActive, which defaults to autoModeActive. Passing autoModeActive alone
 * therefore sets both names.
 */
val DriverAppState.confirmModeActive: Boolean get() = autoModeActive

/**
 * A plain read of userId, so it is null exactly when userId is null.
 */
val Order.accountId: String? get() = userId
/**
 * Both Order and UnresolvedOrderMutation expose providerCode: here it is providerId, there it is
 * endpointId. Comparing the two compares those fields.
 */
val Order.providerCode: String? get() = providerId
/**
 * Returns orderActionConsentGranted unchanged.
 */
val DriverAccount.directActionConsentGranted: Boolean get() = orderActionConsentGranted
/**
 * The layout the event carries is its value field.
 */
val SetOrderListLayout.layout: OrderCombineMode get() = value
val app.confirm.UnresolvedOrderMutation.providerCode: String? get() = endpointId
// An unresolved mutation is itself the request still awaiting its result.
val app.confirm.UnresolvedOrderMutation.requestId: String get() = providerOrderId

/** The view model's filter: places and order types as given, no excluded places unless given. */
fun OrderFilter(
    maxDistanceKm: Double?,
    minFareKrw: Long,
    originPlaces: String,
    destinationPlaces: String,
    includeViaOrders: Boolean,
    includeRoundTripOrders: Boolean,
    excludedPlaces: String = "",
    excludedPlaceScope: app.orderalert.PlaceScope = app.orderalert.PlaceScope.BOTH,
): OrderFilter = OrderFilter(
    maxDistanceKm, minFareKrw, excludedPlaces, excludedPlaceScope, originPlaces, destinationPlaces, includeViaOrders,
    includeRoundTripOrders,
)
/**
 * A call written as Account(...) resolves only to the class constructor, not to the top-level
 * DriverAccount functions below. That lets those functions build an account without calling
 * themselves.
 */
typealias Account = DriverAccount

/** An account as the account flows name its fields. */
fun DriverAccount(
    id: String,
    label: String,
    enabled: Boolean,
    phoneNumberMasked: CharSequence?,
    hasOrderConsent: Boolean,
    hasActionConsent: Boolean,
): DriverAccount = Account(id, label, enabled, phoneNumberMasked?.toString(), hasOrderConsent, hasActionConsent)

// The second flow's names. The named forms take text where the account holds strings, so that
// neither stands in the constructor's place nor in the other's.
fun DriverAccount(
    id: String,
    label: CharSequence,
    enabled: Boolean,
    phoneNumber: CharSequence?,
    orderReadConsent: Boolean,
    orderActionConsent: Boolean,
): DriverAccount = Account(id, label.toString(), enabled, phoneNumber?.toString(), orderReadConsent, orderActionConsent)

/**
 * Returns orderReadConsentGranted unchanged.
 */
val DriverAccount.orderReadConsent: Boolean get() = orderReadConsentGranted
// The account keeps its number masked; that is the number the screens show.
val DriverAccount.phoneNumber: String? get() = phoneMasked

/**
 * Calling through this alias reaches the event's constructor rather than the same-named function
 * below.
 */
private typealias AccountsLoaded = AccountsLoadedEvent

/**
 * The event gets its own ArrayList copy, so later changes to the caller's list do not show in the
 * event.
 */
fun AccountsLoadedEvent(accounts: List<DriverAccount>): AccountsLoadedEvent = AccountsLoaded(ArrayList(accounts))
