/*
 * Computes the next screen state from the current one and an event, without side effects. Each
 * branch copies the state with the fields that event sets, and any event not listed falls to the
 * else branch and returns the state unchanged. Loading events raise a flag and clear the previous
 * error, and their loaded or failed events lower it. Most message events set userMessage and clear
 * its title. LocalDataClearPolicy reads the same state to decide whether local data deletion may
 * start.
 */
package app.ui

import app.orderalert.IntervalOptions

/** The screen state after one event. Events that carry out work reach the view model first; the rest only change state here. */
fun reduce(state: DriverAppState, intent: UiEvent): DriverAppState = when (intent) {
    is OpenDialog -> state.copy(dialog = intent.dialog)
    is SelectOrder -> state.copy(selectedOrderId = intent.orderId)
    is SelectAccountFilter -> state.copy(selectedAccountId = intent.accountId, selectedOrderId = null)
    is SelectTabEvent -> state.copy(selectedTab = intent.tab, selectedOrderId = null)
    is AccountsLoadedEvent -> state.copy(
        accounts = intent.accounts,
        accountsLoaded = true,
        selectedAccountId = state.selectedAccountId?.takeIf { id -> intent.accounts.any { (it as DriverAccount).id == id } },
        dialog = if (state.dialog == DialogType.ACCOUNT_SETUP && intent.accounts.isNotEmpty()) DialogType.NONE else state.dialog,
    )
    is CollectionStateChanged -> intent.runtime.let {
        // The runtime's message replaces the shown one only when it has one, and its title follows
        // only in that case, so an update without a message leaves the current message and title
        // as they were. startupInProgress can only go from true to false here: it stays true only
        // while it was true and the connection is still STOPPED. So true with CONNECTING gives
        // false, and false with STOPPED stays false.
        state.copy(
            connectionState = it.connectionState,
            orders = it.orders,
            autoModeActive = it.autoModeActive,
            trackingOrders = it.trackingOrders,
            providerActionsBlocked = it.providerActionsBlocked,
            userMessage = it.userMessage ?: state.userMessage,
            userMessageTitle = if (it.userMessage != null) it.userMessageTitle else state.userMessageTitle,
            startupInProgress = state.startupInProgress && it.connectionState == ConnectionState.STOPPED,
        )
    }
    is CompletedOrdersLoaded -> state.copy(completedOrders = intent.orders)
    is UnresolvedMutationsLoaded -> state.copy(unresolvedMutations = intent.mutations)
    is AvailableOrderActionsUpdated -> state.copy(availableOrderActions = intent.availableOrderActions as Map<*, *>)
    is OrderActionStarted -> state.copy(pendingOrderId = intent.orderId, pendingOrderAction = intent.action)
    is OrderActionConfirmed -> state
    is OrderActionFinished -> state.copy(
        pendingOrderId = null,
        pendingOrderAction = null,
        userMessage = intent.message,
        userMessageTitle = intent.title,
        selectedOrderId = if (intent.dismissOrderDetail) null else state.selectedOrderId,
    )
    // A database that cannot open blocks every local-data job; schema 5 is the one this build opens.
    is LocalDataBlocked -> state.copy(
        localDataBlocked = true,
        localDataDiagnosticCode = intent.diagnosticCode,
        localDataSchemaVersion = 5,
        dialog = DialogType.NONE,
        startupInProgress = false,
    )
    is LocalDataStatusLoaded -> state.copy(localDataNotice = intent.notice)
    // Only records that deletion has begun: auto mode reads as off and startup ends. The flag is
    // cleared by LocalDataDeletionFailed, or by LocalDataDeletionFinished, which builds a new
    // state.
    ResetRequested -> state.copy(localDataDeletionInProgress = true, autoModeActive = false, startupInProgress = false)
    // The values passed here are the display, navigation, filter, order limit and tracking
    // settings, taken from the current state; accounts, orders, messages and dialogs are not
    // carried over.
    LocalDataDeletionFinished -> DriverAppState(
        state.soundEnabled, state.alertSound, state.darkModeEnabled, state.showVehicleType, state.showOrderExtraInfo,
        state.orderListLayout, state.listTextSize, state.detailTextSize, state.navigationApps, state.preferredNavigationPackage,
        state.savedDestinationPlaces, state.listFilter, state.autoFilter, state.simultaneousOrderLimit,
        state.trackingDurationSeconds,
        // Every field at its default, with the deletion's own message: settings were cleared too.
        -1 xor 268435456,
    )
    is LocalDataDeletionFailed -> state.copy(
        localDataDeletionInProgress = false,
        userMessage = intent.message,
        userMessageTitle = null,
    )
    is ShowMessage -> state.copy(
        userMessage = intent.message,
        userMessageTitle = null,
        accountStorageBlocked = state.accountStorageBlocked || intent.accountStorageBlocked,
    )
    // Both are cleared so that CollectionStateChanged, which keeps the current message when its
    // runtime has none, leaves nothing shown until a new message arrives.
    DismissMessage -> state.copy(userMessage = null, userMessageTitle = null)
    is CollectionStartPermissionDenied -> state.copy(userMessage = intent.message, userMessageTitle = null, startupInProgress = false)
    // Clearing the error on start means a retry does not show the last failure while loading.
    // DriverInfoLoaded writes the same member name and masked phone fields as a successful
    // authentication.
    DriverInfoLoading -> state.copy(driverInfoLoading = true, driverInfoError = null)
    is DriverInfoLoaded -> state.copy(
        driverInfoLoading = false,
        authenticatedMemberName = intent.memberName,
        authenticatedMemberPhoneMasked = intent.phoneMasked,
    )
    is DriverInfoFailed -> state.copy(driverInfoLoading = false, driverInfoError = intent.message)
    // The provider's driver info follows the same pattern. A load also records which account it
    // came from, and a failure leaves the earlier info in place.
    ProfileLoading -> state.copy(providerDriverInfoLoading = true, providerDriverInfoError = null)
    is ProviderDriverInfoLoaded -> state.copy(
        providerDriverInfoLoading = false,
        providerDriverInfo = intent.info,
        providerDriverInfoAccountLabel = intent.accountLabel,
    )
    is ProviderDriverInfoFailed -> state.copy(providerDriverInfoLoading = false, providerDriverInfoError = intent.message)
    // Notices loaded with partialFailure set still replace the list, so what arrived is stored
    // together with the partial flag.
    LoadMenuNotice -> state.copy(noticeLoading = true, noticeError = null)
    is NoticesLoaded -> state.copy(noticeLoading = false, notices = intent.notices, noticePartialFailure = intent.partialFailure)
    is NoticesFailed -> state.copy(noticeLoading = false, noticeError = intent.message)
    // Loading leaves the previous settlement in place, and a failure keeps it too, so the old
    // figures remain until a load succeeds.
    LoadTodaySettlement -> state.copy(todaySettlementLoading = true, todaySettlementError = null)
    is TodaySettlementLoaded -> state.copy(todaySettlementLoading = false, todaySettlement = intent.settlement)
    is TodaySettlementFailed -> state.copy(todaySettlementLoading = false, todaySettlementError = intent.message)
    // Only marks the navigation app list as loading. SelectOptionResult stores the list and the
    // preferred package together and ends the loading.
    OpenSettingsEvent -> state.copy(navigationAppsLoading = true)
    is SelectOptionResult -> state.copy(
        navigationAppsLoading = false,
        navigationApps = intent.options,
        preferredNavigationPackage = intent.packageName,
    )
    // Authentication success, either failure, the reset confirmation and both reset outcomes each
    // set authenticationInProgress back to false.
    AccountLoading -> state.copy(authenticationInProgress = true)
    is AuthenticationSucceededAction -> state.copy(
        authenticationInProgress = false,
        authenticatedMemberName = intent.memberName,
        authenticatedMemberPhoneMasked = intent.phoneMasked,
    )
    is AuthenticationFailedAction -> state.copy(authenticationInProgress = false, userMessage = intent.message, userMessageTitle = null)
    is DeviceAuthFailed -> state.copy(authenticationInProgress = false, userMessage = intent.message, userMessageTitle = null)
    // Authentication stops here so the reset dialog opens without a pending flag;
    // DisconnectRequested raises it again.
    ConfirmDeviceConnectionReset -> state.copy(authenticationInProgress = false, dialog = DialogType.DEVICE_CONNECTION_RESET)
    // The state shows auto mode off and work in progress until DeviceConnectionResetSucceeded
    // closes the dialog or DeviceConnectionResetFailed shows a message.
    DisconnectRequested -> state.copy(authenticationInProgress = true, autoModeActive = false)
    is DeviceConnectionResetSucceeded -> state.copy(
        authenticationInProgress = false,
        authenticatedMemberName = intent.memberName,
        authenticatedMemberPhoneMasked = intent.phoneMasked,
        dialog = DialogType.NONE,
    )
    is DeviceConnectionResetFailed -> state.copy(authenticationInProgress = false, userMessage = intent.message, userMessageTitle = null)
    MemberNameMissing -> state.copy(userMessage = "메뉴에서 회원 확인을 먼저 완료해 주세요.", userMessageTitle = null)
    // Update phases run CHECKING, then DOWNLOADING with each progress event (percent null when the
    // size is unknown), and back to IDLE with a message when AppUpdateFinishedEvent arrives;
    // progress is cleared at both ends.
    UpdateCheckStarted -> state.copy(updatePhase = UpdatePhase.CHECKING, updateProgressPercent = null)
    is UpdateDownloadProgress -> state.copy(updatePhase = UpdatePhase.DOWNLOADING, updateProgressPercent = intent.percent)
    is AppUpdateFinishedEvent -> state.copy(
        updatePhase = UpdatePhase.IDLE,
        updateProgressPercent = null,
        userMessage = intent.message,
        userMessageTitle = null,
    )
    // Only closes any dialog; the collection itself is not touched in this state.
    StopCollection -> state.copy(dialog = DialogType.NONE)
    // Settings, reduced after the view model stored them.
    is MaxDistanceChanged -> state.copy(listFilter = OrderFilter.`copy$default`(state.listFilter, intent.value, 0L, null, null, null, null, false, false, 254))
    is SetListFare -> state.copy(listFilter = OrderFilter.`copy$default`(state.listFilter, null, intent.value, null, null, null, null, false, false, 253))
    is ListExcludedPlacesAction -> state.copy(listFilter = OrderFilter.`copy$default`(state.listFilter, null, 0L, intent.value, null, null, null, false, false, 251))
    is ListExcludedPlaceScopeAction -> state.copy(listFilter = OrderFilter.`copy$default`(state.listFilter, null, 0L, null, intent.value, null, null, false, false, 247))
    is SetListOriginPlaces -> state.copy(
        listFilter = OrderFilter.`copy$default`(state.listFilter, null, 0L, null, null, intent.value, null, false, false, 239),
        autoFilter = OrderFilter.`copy$default`(state.autoFilter, null, 0L, null, null, intent.value, null, false, false, 239),
    )
    is ListDestinationPlacesAction -> state.copy(
        listFilter = OrderFilter.`copy$default`(state.listFilter, null, 0L, null, null, null, intent.value, false, false, 223),
        autoFilter = OrderFilter.`copy$default`(state.autoFilter, null, 0L, null, null, null, intent.value, false, false, 223),
    )
    is IncludeViaOrdersAction -> state.copy(
        listFilter = OrderFilter.`copy$default`(state.listFilter, null, 0L, null, null, null, null, intent.enabled, false, 191),
        autoFilter = OrderFilter.`copy$default`(state.autoFilter, null, 0L, null, null, null, null, intent.enabled, false, 191),
    )
    is IncludeRoundTripOrdersAction -> state.copy(
        listFilter = OrderFilter.`copy$default`(state.listFilter, null, 0L, null, null, null, null, false, intent.enabled, 127),
        autoFilter = OrderFilter.`copy$default`(state.autoFilter, null, 0L, null, null, null, null, false, intent.enabled, 127),
    )
    is SetSavedDestinationPlace -> state.copy(
        savedDestinationPlaces = state.savedDestinationPlaces.mapIndexed { i, place -> if (i == intent.index) intent.value else place },
    )
    is SetOrderListLayout -> state.copy(orderListLayout = intent.value)
    is SetListTextSize -> state.copy(listTextSize = intent.textSize)
    is DetailTextSizeAction -> state.copy(detailTextSize = intent.value)
    is DarkModeEnabledAction -> state.copy(darkModeEnabled = intent.enabled)
    is SetShowVehicleType -> state.copy(showVehicleType = intent.enabled)
    is SetShowOrderExtraInfo -> state.copy(showOrderExtraInfo = intent.enabled)
    is MinFareChanged -> state.copy(autoFilter = OrderFilter.`copy$default`(state.autoFilter, intent.value, 0L, null, null, null, null, false, false, 254))
    is SetAutoFareEvent -> state.copy(autoFilter = OrderFilter.`copy$default`(state.autoFilter, null, intent.value, null, null, null, null, false, false, 253))
    is SetSimultaneousOrderLimit -> state.copy(simultaneousOrderLimit = intent.value)
    is SetTrackingDurationSeconds ->
        if (IntervalOptions.containsOption(intent.value)) state.copy(trackingDurationSeconds = intent.value) else state
    is SetAlertSoundEvent -> state.copy(alertSound = intent.value)
    else -> state
}

/** Why all local data may not be deleted now, or null when it may. */
object LocalDataClearPolicy {
    /**
     * Checks run in order and the first hit wins, so collection activity is reported before
     * pending requests. With auto mode off, CONNECTED and a pending order, the first message comes
     * back.
     */
    fun blockingMessage(state: DriverAppState): String? = when {
        // Any state but STOPPED blocks, including CONNECTING and RECONNECTING.
        state.autoModeActive || state.connectionState != ConnectionState.STOPPED ->
            "콜 수신을 멈춘 뒤 앱 저장 내용을 삭제해 주세요."
        // A single in-flight action or any unresolved mutation is enough to block.
        state.pendingOrderId != null || state.unresolvedMutations.isNotEmpty() ->
            "요청 결과를 확인한 뒤 앱 저장 내용을 삭제해 주세요."
        else -> null
    }
}
