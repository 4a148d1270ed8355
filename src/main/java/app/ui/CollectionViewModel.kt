/*
 * Holds the collection screen's state as a StateFlow and sends every UI event through
 * dispatchIntent, which saves settings, starts or stops the collection service by Intent, and
 * launches coroutine flows that receive this view model and write back into its state. On creation
 * it reads saved preferences and private filters into the first ViewState and opens the local
 * database. It then either resumes an interrupted data deletion or starts the observers, and the
 * observers' order-list load is followed by session restore and a possible collection resume.
 * One-shot effects leave through a buffered channel exposed as effectFlow. The shared cancellation
 * authorizer is set on error, reset, stop and clear paths, and restoreSession and
 * canStartOnAppOpen check it.
 */
package app.ui

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionStore
import app.verify.VerificationHelper
import app.db.DatabaseKeyStore
import app.db.DatabaseOpenFailed
import app.db.DatabaseOpened
import app.db.DatabaseRecovery
import app.db.DatabaseUnavailable
import app.db.LocalDatabase
import app.db.message
import app.db.recovery
import app.orderalert.AlertSound
import app.flow2.ExcludedPlaceScope
import app.orderalert.IntervalOptions
import app.orderalert.PrivateFilterStore
import app.orderalert.SettingsStore
import app.orderalert.TextSize
import app.location.ActionAuthorizer
import app.location.ActionClock
import app.navigation.LocationProvider
import app.navigation.NavigationPackages
import app.network.DeviceAuthFailure
import app.network.DeviceAuthFailureReason
import app.network.Unverified.UNVERIFIED as DeviceAuthMissing
import app.network.DeviceAuthRepository
import app.network.DeviceAuthResult
import app.network.DeviceAuthSuccess
import app.network.DeviceAuthenticator
import app.session2.SessionCleaner
import app.update.UpdateManager
import app.update.UpdateSecurityState
import app.util.HashUtils
import com.galletix.driver.service.V2CollectionService
import driver.collection.AlertTonePlayer
import driver.collection.CollectionMode as CollectionResumeAction
import driver.collection.CollectionSessionState as CollectionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * State changes go through state.update, so coroutines launched from here that write state each
 * apply an atomic read-modify-write on the latest value.
 */
class CollectionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Account session storage; the accountStore getter wraps this same instance in a new
     * AccountStore on each access.
     */
    private val store = SessionStore(application, 0)
    /**
     * Collection status store. resumeCollectionIfNeeded reads it to choose between starting and
     * resuming, and the stop and reset paths set it to STOPPED.
     */
    private val controller =
        driver.collection.SessionStore(application)
    /**
     * Device authentication source used by restoreSession for restore, register and refresh; flows
     * reach it as orderRepository.
     */
    private val repository = DeviceAuthRepository(application)
    private val settings = SettingsStore(application)
    /**
     * Alert tone player. Play and release calls are posted to its handler instead of run here, so
     * they run on that handler's thread in posting order.
     */
    private val mainHandler = AlertTonePlayer()
    /**
     * Its isUpdateBlocked result gates order actions, auto mode, collection start and the menu
     * notice through isUpdateRequired.
     */
    private val updateChecker = UpdateManager(application)
    private val versionChecker = UpdateSecurityState(application)
    private val primaryAlarm = VerificationHelper(
        application,
        8,
    )
    /**
     * Exposed to the flows under the name preferenceStore.
     */
    private val secondaryAlarm = VerificationHelper(
        application,
        9,
    )
    val locationProvider = LocationProvider(application)
    /**
     * Holds the pending-deletion flag. The flag is committed before a deletion starts and checked
     * in init, so a deletion cut off by process death runs again on the next launch.
     */
    private val pendingStore = SessionCleaner(application)
    /**
     * Despite its name, this holds the update-check job; CheckUpdateRequested refuses to start
     * another check while this job is active.
     */
    private var autoModeJob: Job? = null
    /**
     * Keeps openSettings from launching a second OpenSettingsFlow while one is still running.
     */
    private var settingsJob: Job? = null
    /**
     * Keeps clearAllLocalData from starting a second deletion while one is running.
     */
    private var deleteJob: Job? = null
    /**
     * Set once by launchObservers so the observers start at most once per view model;
     * resetAfterDataCleared reads it to choose between a first start and a reload.
     */
    private var started = false
    private var restored = false
    /**
     * Shared cancel signal: cancelled is a flag polled by restoreSession and canStartOnAppOpen,
     * and completion is completed alongside it for code that waits. Nothing in this class sets the
     * flag back to false, so once set it stays set for this view model.
     */
    val cancellation: ActionAuthorizer
    /**
     * Monotonic time at construction, unaffected by changes to the wall clock.
     */
    private val startedAtMillis: Long
    val eventChannel: Mutex
    /**
     * The single source of screen state; stateView and uiState are read-only views of it.
     */
    private val state: MutableStateFlow<ViewState>
    val stateView: StateFlow<ViewState>
    /**
     * BUFFERED capacity lets trySend queue effects without suspending. receiveAsFlow gives each
     * effect to one collector only, so an effect is consumed once.
     */
    private val intentChannel: Channel<Any>
    val effectFlow: Flow<Any>
    /**
     * Both watchers are created only when the database opens and are null on every other path.
     */
    private val locationWatcher: animation.ObjectWrapper?
    private val settingsWatcher: animation.ObjectWrapper?

    init {
        val placeFilters = settings.placeFilters
        // The filters are read under PrivateFilterStore.LOCK, the same lock the notice-dismiss
        // path holds while it checks and clears the reset flag, so the read never sees that change
        // half done.
        val storedFilters = synchronized(PrivateFilterStore.LOCK) {
            placeFilters.read()
        }
        val sound = settings.prefs.getBoolean("sound_enabled", true)
        val alertSound = AlertSound.fromName(settings.prefs.getString("alert_sound", null))
        val darkMode = settings.prefs.getBoolean("dark_mode_enabled", false)
        val showVehicleType = settings.prefs.getBoolean("show_vehicle_type", true)
        val showOrderExtraInfo = settings.prefs.getBoolean("show_order_extra_info", true)
        val listDistance = settings.getInterval("list_distance")
        // A stored fare is kept only if it is one of SettingsStore.VALID_TIMEOUTS; any other
        // value, such as one saved under an older option set, falls back to 0 instead of failing.
        val listFare = settings.prefs.getLong("list_fare", 0L)
            .takeIf {
                it in SettingsStore.VALID_TIMEOUTS
            } ?: 0L
        val listExcludedPlaces = storedFilters.excludedPlaces
        val scopeName = settings.prefs.getString("list_excluded_place_scope", null)
        // Matches the stored name against the enum names; a missing or unknown name gives BOTH.
        val listExcludedPlaceScope =
            ExcludedPlaceScope.entries.firstOrNull { it.name == scopeName } ?: ExcludedPlaceScope.BOTH
        val listOriginPlaces = storedFilters.originPlaces
        val listDestinationPlaces = storedFilters.destinationPlaces
        val listSavedDestinationPlaces = storedFilters.savedDestinationPlaces
        val includeViaOrders = settings.prefs.getBoolean("include_via_orders", true)
        val includeRoundTripOrders = settings.prefs.getBoolean("include_round_trip_orders", true)
        val autoDistance = settings.getInterval("auto_distance")
        val autoFare = settings.prefs.getLong("auto_fare", 0L)
            .takeIf { it in SettingsStore.VALID_TIMEOUTS } ?: 0L
        // Stored values are clamped to 1..5, so a stored 7 becomes 5 and a stored 0 becomes 1;
        // this matches the 1..5 check that startAutoMode later requires.
        val simultaneousOrderLimit =
            settings.prefs.getInt("simultaneous_order_limit", 1).coerceIn(1, 5)
        // A stored duration that is not one of the IntervalOptions falls back to 60 seconds, so
        // the require in startAutoMode holds for the initial value.
        val trackingDurationSeconds = settings.prefs.getInt("tracking_duration_seconds", 60)
            .takeIf { IntervalOptions.containsOption(it) } ?: 60
        val splitListEnabled =
            settings.prefs.getBoolean("split_list_enabled", false)
        val listTextSize =
            TextSize.fromName(settings.prefs.getString("list_text_size", null))
        val detailTextSize =
            TextSize.fromName(settings.prefs.getString("detail_text_size", null))
        val navigationPackage =
            NavigationPackages.normalize(settings.prefs.getString("navigation_package", null))
        val resetNoticePending = storedFilters.resetNoticePending

        // These fields are assigned before state and intentChannel; dispatchIntent, called later
        // in this block, reads all of them.
        cancellation = ActionAuthorizer(4)
        startedAtMillis = SystemClock.elapsedRealtime()
        eventChannel = Mutex()
        val listFilter = OrderFilter(
            maxDistanceKm = listDistance,
            minFareKrw = listFare,
            excludedPlaces = listExcludedPlaces,
            excludedPlaceScope = listExcludedPlaceScope,
            originPlaces = listOriginPlaces,
            destinationPlaces = listDestinationPlaces,
            includeViaOrders = includeViaOrders,
            includeRoundTripOrders = includeRoundTripOrders,
        )
        // The auto filter reuses the list's origin, destination, via and round-trip settings but
        // has its own distance and fare and gets no excluded places or scope.
        val autoFilter = OrderFilter(
            maxDistanceKm = autoDistance,
            minFareKrw = autoFare,
            originPlaces = listOriginPlaces,
            destinationPlaces = listDestinationPlaces,
            includeViaOrders = includeViaOrders,
            includeRoundTripOrders = includeRoundTripOrders,
        )
        // Only the boolean split flag is persisted; it is mapped to the layout enum here and
        // mapped back in handleFilterIntent.
        val listMode = if (splitListEnabled) ListMode.SPLIT else ListMode.COMBINED
        state = MutableStateFlow(
            ViewState(
                soundEnabled = sound,
                alertSound = alertSound,
                darkModeEnabled = darkMode,
                showVehicleType = showVehicleType,
                showOrderExtraInfo = showOrderExtraInfo,
                listMode = listMode,
                listTextSize = listTextSize,
                detailTextSize = detailTextSize,
                navigationApps = null,
                navigationPackage = navigationPackage,
                listSavedDestinationPlaces = listSavedDestinationPlaces,
                listFilter = listFilter,
                autoFilter = autoFilter,
                simultaneousOrderLimit = simultaneousOrderLimit,
                trackingDurationSeconds = trackingDurationSeconds,
            ),
        )
        stateView = state.asStateFlow()
        // The channel and state are created before the database step below, because that step
        // already dispatches events that may reduce state or send effects.
        intentChannel = Channel(Channel.BUFFERED)
        effectFlow = intentChannel.receiveAsFlow()

        // Exactly one branch runs. Each branch assigns both watchers, which Kotlin requires for
        // the vals declared without initializers.
        when (val databaseState = LocalDatabase.open(getApplication())) {
            is DatabaseOpened -> {
                locationWatcher = animation.ObjectWrapper(getApplication<Application>(), 8)
                settingsWatcher = animation.ObjectWrapper(getApplication<Application>(), 9)
                // A database recovery notice takes precedence over a pending filter reset notice.
                val notice = when (databaseState.recovery) {
                    null -> null
                    DatabaseRecovery.ENCRYPTION_KEY_RECOVERY -> LocalDataNotice.ENCRYPTION_KEY_RECOVERY
                    DatabaseRecovery.PLAINTEXT_DATABASE_REPLACED -> LocalDataNotice.PLAINTEXT_DATABASE_REPLACED
                } ?: if (resetNoticePending) LocalDataNotice.PRIVATE_FILTER_SETTINGS_RECOVERY else null
                // LocalDataStatusLoaded has no dedicated branch in dispatchIntent, so it ends in
                // the final reduce of handleRemainingIntent.
                dispatchIntent(LocalDataStatusLoaded(notice))
                if (locationWatcher != null) {
                    // Each watcher flow runs in viewModelScope and stops when the view model is
                    // cleared.
                    viewModelScope.launch {
                        WatchLocationFlow(locationWatcher, this@CollectionViewModel)
                    }
                }
                if (settingsWatcher != null) {
                    viewModelScope.launch {
                        WatchSettingsFlow(settingsWatcher, this@CollectionViewModel)
                    }
                }
                // An interrupted data deletion is resumed before anything else starts.
                if (pendingStore.pendingDeletion.isPending()) {
                    // With resume set to true, the blocking-message check and the re-commit of the
                    // pending flag are skipped, because the flag is already on disk.
                    clearAllLocalData(true)
                } else {
                    // Observers start only when no deletion is pending; after a resumed deletion
                    // they start from resetAfterDataCleared instead.
                    launchObservers()
                }
            }

            is DatabaseOpenFailed -> {
                locationWatcher = null
                settingsWatcher = null
                // ShowErrorMessage also sets the cancel signal and clears transient state inside
                // dispatchIntent, so nothing auto-starts after a failed open.
                dispatchIntent(ShowErrorMessage(databaseState.message))
            }

            // The one state left: DatabaseUnavailable (the holder not yet opened).
            else -> {
                locationWatcher = null
                settingsWatcher = null
                showDatabaseOpenFailure()
            }
        }
    }

    /**
     * Restores the device session on the IO dispatcher. If none is stored, it registers through
     * DeviceAuthenticator, which receives register, a cancellation probe and refresh. A success
     * stores the profile and may resume collection; a failure clears transient state and reports
     * either a reset confirmation or the failure message. A null result from the authenticator
     * ends the call with no state change.
     */
    suspend fun restoreSession() {
        var result: DeviceAuthResult = withContext(Dispatchers.IO) {
            repository.restore()
        }
        // The restore may have taken a while; if the view model was cleared or an error or reset
        // was dispatched meanwhile, the result is dropped.
        if (cancellation.cancelled.get()) return
        if (result == DeviceAuthMissing) {
            result = DeviceAuthenticator.authenticate(
                { repository.register() },
                { cancellation.cancelled.get() },
                { repository.refresh() },
            ) ?: return
        }
        // Bound to a val so the smart casts in the branches apply to a stable value.
        when (val outcome = result) {
            is DeviceAuthSuccess -> {
                // The profile must be in state before resumeCollectionIfNeeded runs, because that
                // method refuses to resume without a verified profile.
                state.update {
                    it.copy(
                        verifiedProfile = outcome.memberName,
                        verifiedProfileDetails = outcome.phoneMasked,
                    )
                }
                resumeCollectionIfNeeded()
            }

            is DeviceAuthFailure -> {
                clearTransientState()
                dispatchIntent(
                    if (outcome.recoveryAction == DeviceAuthFailureReason.CONFIRM_DEVICE_CONNECTION_RESET) {
                        ConfirmDeviceConnectionReset
                    } else {
                        DeviceAuthFailed(outcome.message)
                    },
                )
            }

            // The authenticator can still end with the missing marker; the session then stays
            // unverified and only transient state is cleared.
            DeviceAuthMissing -> clearTransientState()
        }
    }

    /**
     * Raises the cancel signal so running flows and the restore stop, then posts release to the
     * player's handler so it runs after any preview already queued there.
     */
    override fun onCleared() {
        val cancellation = this.cancellation
        cancellation.cancelled.set(true)
        cancellation.completion.complete(Unit)
        val player = mainHandler
        player.handler.post { player.release() }
    }

    /**
     * Stops the collection service first. The error event that follows also raises the cancel
     * signal, so a later resume attempt is refused.
     */
    fun showDatabaseOpenFailure() {
        V2CollectionService.stopCollection(getApplication())
        dispatchIntent(ShowErrorMessage("V2_DB_OPEN_FAILED"))
    }

    /**
     * True only while nothing has raised the cancel signal and local data is neither blocked nor
     * being deleted; both automatic starts check it.
     */
    fun canStartOnAppOpen(): Boolean {
        if (!cancellation.cancelled.get()) {
            if (!state.value.localDataBlocked && !state.value.localDataDeletionInProgress) {
                return true
            }
        }
        return false
    }

    /**
     * Counts auto mode and the connecting, connected and reconnecting states as connected; account
     * changes are refused while this is true.
     */
    fun isConnected(): Boolean =
        state.value.autoModeActive ||
            state.value.connectionState in
            setOf(
                ConnectionState.CONNECTING,
                ConnectionState.CONNECTED,
                ConnectionState.RECONNECTING,
            )

    /**
     * Starts the deletion of all local data. A user request (resume false) may first be refused by
     * LocalDataClearPolicy and must commit the pending flag. A resumed request skips both. A
     * second call while the delete job is active does nothing.
     */
    fun clearAllLocalData(resume: Boolean) {
        val job = deleteJob
        if (job != null && job.isActive) return
        if (!resume) {
            val blockingMessage = LocalDataClearPolicy.blockingMessage(state.value)
            if (blockingMessage != null) {
                HashUtils.showToast(blockingMessage, context = this)
                return
            }
            // Mark the deletion as pending so that it resumes after a restart.
            if (!pendingStore.pendingDeletion.prefs.edit().putBoolean("pending", true).commit()) {
                dispatchIntent(
                    LocalDataDeletionFailed(
                        "\uc571 \uc800\uc7a5 \ub0b4\uc6a9 \uc0ad\uc81c\ub97c \uc2dc\uc791\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.",
                    ),
                )
                return
            }
        }
        // ResetRequested raises the cancel signal and reduces the reset into state before the flow
        // starts, so nothing new can start while data is removed.
        dispatchIntent(ResetRequested)
        deleteJob = viewModelScope.launch {
            ClearAppDataFlow(
                this@CollectionViewModel,
            ).invokeSuspend()
        }
    }

    /**
     * Only the auto-mode flag is reset; other state is left for the reducer and the flows.
     */
    fun clearTransientState() {
        state.update {
            it.copy(
                autoModeActive = false,
            )
        }
    }

    /**
     * Launches the settings flow unless one is still active; the invalid navigation-app path and
     * the SETTINGS dialog both call it.
     */
    fun openSettings() {
        val job = settingsJob
        if (job != null && job.isActive) return
        settingsJob = viewModelScope.launch {
            OpenSettingsFlow(
                this@CollectionViewModel,
            )
        }
    }

    /**
     * Central event entry. Its order matters. Error and reset events raise the cancel signal
     * first, notice dismissal is handled next, and deletion lifecycle events are reduced even when
     * local data is blocked. While data is blocked every other event is dropped; during a deletion
     * only ClearLocalData passes. After that come the dedicated branches, then handleFilterIntent,
     * then handleRemainingIntent.
     */
    fun dispatchIntent(intent: UiEvent) {
        // These events continue past this block: ResetRequested is reduced a few steps below, and
        // ShowErrorMessage falls through to the final reduce unless data is blocked or being
        // deleted.
        if (intent is ShowErrorMessage || intent == ResetRequested) {
            val cancellation = this.cancellation
            cancellation.cancelled.set(true)
            cancellation.completion.complete(Unit)
            clearTransientState()
        }
        // Dismissal always returns after this when, even if there is no notice or the
        // acknowledgement fails.
        if (intent == DismissNotice) {
            when (val notice = state.value.localDataNotice) {
                null -> Unit
                LocalDataNotice.ENCRYPTION_KEY_RECOVERY,
                LocalDataNotice.PLAINTEXT_DATABASE_REPLACED,
                -> {
                    // The third case cannot occur here, because the enclosing branch matched only
                    // the other two notices; it exists only to make the when exhaustive.
                    val recovery = when (notice) {
                        LocalDataNotice.ENCRYPTION_KEY_RECOVERY -> DatabaseRecovery.ENCRYPTION_KEY_RECOVERY
                        LocalDataNotice.PLAINTEXT_DATABASE_REPLACED -> DatabaseRecovery.PLAINTEXT_DATABASE_REPLACED
                        LocalDataNotice.PRIVATE_FILTER_SETTINGS_RECOVERY ->
                            throw IllegalStateException("\ub3c4\ub2ec\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.")
                    }
                    val context = getApplication<Application>()
                    // The recovery is acknowledged under DatabaseKeyStore.lock while its keys are
                    // held, so the acknowledgement does not interleave with other key-store work.
                    val acknowledged = synchronized(DatabaseKeyStore.lock) {
                        val applicationContext = context.applicationContext
                        DatabaseKeyStore.withKeys(applicationContext) {
                            DatabaseKeyStore.acknowledgeRecovery(context, recovery)
                        }
                    }
                    if (acknowledged) {
                        // On success the shared database state drops its recovery marker; on
                        // failure the notice stays so the user can dismiss it again.
                        LocalDatabase.state.value = DatabaseOpened(null)
                    }
                    if (acknowledged) {
                        state.update {
                            // The flag is read inside the update lambda, so a retried update reads
                            // it again. After a database notice is dismissed, a pending
                            // filter-reset notice takes its place, the same precedence init uses.
                            val resetNoticePending = settings.placeFilters.prefs
                                .getBoolean("private_filter_reset_notice_pending", false)
                            it.copy(
                                localDataNotice = if (resetNoticePending) {
                                    LocalDataNotice.PRIVATE_FILTER_SETTINGS_RECOVERY
                                } else {
                                    null
                                },
                            )
                        }
                    }
                }

                LocalDataNotice.PRIVATE_FILTER_SETTINGS_RECOVERY -> {
                    val placeFilters = settings.placeFilters
                    var cleared = false
                    // The check and removal of the pending flag happen under
                    // PrivateFilterStore.LOCK, the same lock used when the filters are read in init.
                    // The notice leaves state only when this call found the flag and the commit
                    // succeeded.
                    synchronized(PrivateFilterStore.LOCK) {
                        if (placeFilters.prefs.getBoolean("private_filter_reset_notice_pending", false)) {
                            cleared = placeFilters.prefs.edit()
                                .remove("private_filter_reset_notice_pending")
                                .commit()
                        }
                    }
                    if (cleared) {
                        state.update { it.copy(localDataNotice = null) }
                    }
                }
            }
            return
        }
        // These three events are reduced before the blocked check below, so the deletion can
        // report progress and its result while local data is blocked.
        if (
            intent == ResetRequested ||
            intent == LocalDataDeletionFinished ||
            intent is LocalDataDeletionFailed
        ) {
            state.update { reduce(it, intent) }
            return
        }
        // While local data is blocked or being deleted, only deletion requests are handled.
        if (state.value.localDataBlocked) return
        // When a deletion is in progress, ClearLocalData still reaches clearAllLocalData, where
        // the active deleteJob drops it.
        if (intent == ClearLocalData) {
            clearAllLocalData(false)
            return
        }
        // From here on, every event is dropped while a deletion runs.
        if (state.value.localDataDeletionInProgress) return
        // A full stop. It raises the cancel signal, reduces the event, marks the stored status
        // STOPPED, stops the service and asks the screen to finish. With STOPPED stored, a later
        // resumeCollectionIfNeeded chooses START_COLLECTION rather than RESUME_COLLECTION.
        if (intent == StopCollection) {
            val cancellation = this.cancellation
            cancellation.cancelled.set(true)
            cancellation.completion.complete(Unit)
            clearTransientState()
            state.update {
                reduce(
                    it,
                    intent,
                )
            }
            controller.setStatus(CollectionStatus.STOPPED)
            V2CollectionService.stopCollection(getApplication())
            intentChannel.trySend(FinishScreen)
            return
        }
        // The new value is committed first and state changes only if the commit succeeds, so the
        // toggle shown never differs from what is stored.
        if (intent == ToggleSound) {
            val enabled = !state.value.soundEnabled
            val persisted =
                settings.prefs.edit().putBoolean("sound_enabled", enabled).commit()
            if (!persisted) {
                HashUtils.showToast(
                    "소리 설정을 저장하지 못했습니다. 다시 시도해 주세요.",
                    context = this,
                )
                return
            }
            state.update {
                it.copy(
                    soundEnabled = enabled,
                )
            }
            return
        }
        if (
            intent is OpenDialog &&
            intent.dialog == DialogType.DRIVER_INFO
        ) {
            // The dialog is reduced first. The loading flag is then checked so a second open while
            // a fetch runs launches no duplicate; DriverInfoLoading falls through to the final
            // reduce and sets that flag.
            state.update { reduce(it, intent) }
            if (!state.value.driverInfoLoading) {
                dispatchIntent(DriverInfoLoading)
                viewModelScope.launch {
                    FetchMeFlow(
                        this@CollectionViewModel,
                    ).invokeSuspend()
                }
            }
            val snapshot = state.value
            // Profile loading follows the same guard. The account may be null when none is enabled
            // with read consent, and ProfileFlow receives it as null.
            if (!snapshot.profileLoading) {
                // Prefer the selected account, then the first usable one.
                val selectedAccountId = snapshot.selectedAccountId
                // Example: with selected id b disabled and accounts a and c enabled with consent,
                // the first lookup finds nothing and the fallback picks a.
                val account = selectedAccountId?.let { accountId ->
                    snapshot.accounts.firstOrNull {
                        it.id == accountId && it.enabled && it.orderReadConsentGranted
                    }
                } ?: snapshot.accounts.firstOrNull { it.enabled && it.orderReadConsentGranted }
                dispatchIntent(ProfileLoading)
                viewModelScope.launch {
                    ProfileFlow(
                        this@CollectionViewModel,
                        account,
                    )
                }
            }
            return
        }
        if (
            intent is OpenDialog &&
            intent.dialog == DialogType.MENU_NOTICE
        ) {
            // Checked before the reduce, so under a blocking update the dialog never opens.
            if (isUpdateRequired()) return
            state.update { reduce(it, intent) }
            val snapshot = state.value
            if (!snapshot.menuNoticeLoading) {
                dispatchIntent(LoadMenuNotice)
                // Only enabled accounts with read consent are sent; the list is taken from the
                // same snapshot as the loading check.
                val requestAccounts = snapshot.accounts.filter {
                    it.enabled && it.orderReadConsentGranted
                }
                    .map { it.id }
                viewModelScope.launch {
                    MenuNoticeFlow(
                        this@CollectionViewModel,
                        requestAccounts,
                    )
                }
            }
            return
        }
        if (
            intent is OpenDialog &&
            intent.dialog == DialogType.TODAY_SETTLEMENT
        ) {
            // Same pattern as the other dialogs: reduce, check the loading flag, then mark loading
            // and launch the fetch.
            state.update { reduce(it, intent) }
            if (!state.value.todaySettlementLoading) {
                dispatchIntent(LoadTodaySettlement)
                viewModelScope.launch {
                    TodaySettlementFlow(
                        this@CollectionViewModel,
                    )
                }
            }
            return
        }
        if (
            intent is OpenDialog &&
            intent.dialog == DialogType.SETTINGS
        ) {
            // Both reductions run in one update, so observers never see the dialog open without
            // the settings event applied.
            state.update {
                reduce(
                    reduce(
                        it,
                        intent,
                    ),
                    OpenSettingsEvent,
                )
            }
            openSettings()
            return
        }
        // A null package is saved directly. A named package is saved only if it appears in the
        // navigation app list currently in state; otherwise a message is shown and settings reopen
        // so the list is loaded again.
        if (intent is SaveAppSettingsEvent) {
            val packageName = intent.value
            if (packageName == null) {
                viewModelScope.launch {
                    SaveAppSettings(
                        this@CollectionViewModel,
                        packageName,
                    )
                }
            } else {
                val currentApps = state.value.navigationApps
                if (
                    currentApps!!.any { it.packageName == packageName }
                ) {
                    viewModelScope.launch {
                        SaveAppSettings(
                            this@CollectionViewModel,
                            packageName,
                        )
                    }
                } else {
                    dispatchIntent(
                        ShowMessage("길안내 앱 목록을 다시 확인해 주세요."),
                    )
                    openSettings()
                }
            }
            return
        }
        // handleRemainingIntent returns true on every path, so every event that reaches this point
        // ends up handled by one of the two.
        if (
            handleFilterIntent(intent) ||
            handleRemainingIntent(intent)
        ) {
            return
        }
    }

    /**
     * Handles the setting events: each is validated and persisted first, and state is reduced only
     * if the save returned true. A failed validation takes the same path as a failed save, a
     * failure toast with state unchanged. Returns false only for events it does not own. Example:
     * SetSimultaneousOrderLimit(6) fails the 1..5 check, so nothing is written and the toast
     * appears.
     */
    private fun handleFilterIntent(
        intent: UiEvent,
    ): Boolean {
        // The tracking duration cannot change while confirm mode is active; returning true keeps
        // the event from being reduced anywhere else.
        if (intent is SetTrackingDurationSeconds && state.value.confirmModeActive) {
            HashUtils.showToast(
                "\ud655\uc815 \ubaa8\ub4dc\ub97c \uba48\ucd98 \ub4a4 \ucd94\uc801 \uc2dc\uac04\uc744 \ubc14\uafd4 \uc8fc\uc138\uc694.",
                context = this,
            )
            return true
        }
        // Each branch yields the save result. Range checks come first and short-circuit with &&,
        // so an invalid value never reaches the preferences.
        val saved = when (intent) {
            is SetListDistanceEvent ->
                settings.setInterval(
                    "list_distance",
                    intent.value,
                )

            is SetListFare ->
                intent.value in SettingsStore.VALID_TIMEOUTS && settings.prefs.edit()
                    .putLong(
                        "list_fare",
                        intent.value,
                    )
                    .commit()

            is ListExcludedPlacesAction ->
                settings.placeFilters.update {
                    // Place filters are stored through placeFilters.update, whose boolean result
                    // is used as the save result like the commits.
                    it.copy(
                        excludedPlaces = intent.value,
                    )
                }

            is ListExcludedPlaceScopeAction ->
                settings.prefs.edit()
                    .putString(
                        "list_excluded_place_scope",
                        intent.value.name,
                    )
                    .commit()

            is SetListOriginPlaces ->
                settings.placeFilters.update {
                    it.copy(
                        originPlaces = intent.value,
                    )
                }

            is ListDestinationPlacesAction ->
                settings.placeFilters.update {
                    it.copy(
                        destinationPlaces = intent.value,
                    )
                }

            is SetSavedDestinationPlace ->
                if (
                    intent.index in 0..9
                ) {
                    // mapIndexed keeps the list length, so an index inside 0..9 but past the end
                    // of the stored list replaces nothing; e.g. with five saved places, index 7
                    // leaves the list as it was.
                    settings.placeFilters.update { filters ->
                        filters.copy(
                            savedDestinationPlaces = filters.savedDestinationPlaces.mapIndexed { index, place ->
                                if (index == intent.index) intent.value else place
                            },
                        )
                    }
                } else {
                    false
                }

            is IncludeViaOrdersAction ->
                settings.prefs.edit()
                    .putBoolean(
                        "include_via_orders",
                        intent.enabled,
                    )
                    .commit()

            is IncludeRoundTripOrdersAction ->
                settings.prefs.edit()
                    .putBoolean(
                        "include_round_trip_orders",
                        intent.enabled,
                    )
                    .commit()

            is SetOrderListLayout ->
                settings.prefs.edit()
                    .putBoolean(
                        "split_list_enabled",
                        intent.layout == ListMode.SPLIT,
                    )
                    .commit()

            is SetListTextSize ->
                settings.prefs.edit()
                    .putString(
                        "list_text_size",
                        intent.textSize.name,
                    )
                    .commit()

            is DetailTextSizeAction ->
                settings.prefs.edit()
                    .putString(
                        "detail_text_size",
                        intent.value.name,
                    )
                    .commit()

            is DarkModeEnabledAction ->
                settings.prefs.edit()
                    .putBoolean(
                        "dark_mode_enabled",
                        intent.enabled,
                    )
                    .commit()

            is SetShowVehicleType ->
                settings.prefs.edit()
                    .putBoolean(
                        "show_vehicle_type",
                        intent.enabled,
                    )
                    .commit()

            is SetShowOrderExtraInfo ->
                settings.prefs.edit()
                    .putBoolean(
                        "show_order_extra_info",
                        intent.enabled,
                    )
                    .commit()

            is SetAutoDistanceEvent ->
                settings.setInterval(
                    "auto_distance",
                    intent.value,
                )

            is SetAutoFareEvent ->
                intent.value in SettingsStore.VALID_TIMEOUTS && settings.prefs.edit()
                    .putLong(
                        "auto_fare",
                        intent.value,
                    )
                    .commit()

            is SetSimultaneousOrderLimit ->
                intent.value in 1..5 &&
                    settings.prefs.edit()
                        .putInt(
                            "simultaneous_order_limit",
                            intent.value,
                        )
                        .commit()

            is SetAlertSoundEvent ->
                settings.prefs.edit()
                    .putString(
                        "alert_sound",
                        intent.value.name,
                    )
                    .commit()

            is SetTrackingDurationSeconds ->
                IntervalOptions.containsOption(intent.value) &&
                    settings.prefs.edit()
                        .putInt(
                            "tracking_duration_seconds",
                            intent.value,
                        )
                        .commit()

            else ->
                return false
        }
        // Reduced only after a successful save, so state mirrors what is persisted.
        if (saved) {
            state.update { reduce(it, intent) }
            if (intent is SetAlertSoundEvent) {
                // Preview the newly chosen alert sound.
                val player = mainHandler
                // The preview is posted to the player's handler, the same thread onCleared later
                // posts release to.
                player.handler.post { player.play(intent.value) }
            }
        } else {
            HashUtils.showToast(
                "설정을 저장하지 못했습니다. 다시 시도해 주세요.",
                context = this,
            )
        }
        return true
    }

    /**
     * Handles account, collection, auto-mode, sync, reset and update events. Returns true on every
     * path; an event that matches no branch is reduced at the end.
     */
    private fun handleRemainingIntent(
        intent: UiEvent,
    ): Boolean {
        // Account usage cannot change while connected. Disabling is also refused while an
        // unresolved mutation has an accountId equal to the event's orderId; enabling skips that
        // check.
        if (intent is RequestOrderAction) {
            if (isConnected()) {
                HashUtils.showToast(
                    "콜 수신을 멈춘 뒤 번호 사용 여부를 바꿔 주세요.",
                    context = this,
                )
                return true
            }
            if (!intent.enabled) {
                val blocked = state.value.unresolvedMutations.any {
                    it.accountId == intent.orderId
                }
                if (blocked) {
                    HashUtils.showToast(
                        "이 번호의 요청 결과를 확인한 뒤 사용을 꺼 주세요.",
                        context = this,
                    )
                    return true
                }
            }
            viewModelScope.launch {
                DeleteDataFlow(
                    this@CollectionViewModel,
                    intent,
                )
            }
            return true
        }
        if (
            intent is RegisterAccount
        ) {
            if (isConnected()) {
                HashUtils.showToast(
                    "콜 수신을 멈춘 뒤 번호를 추가해 주세요.",
                    context = this,
                )
                return true
            }
            // Taken from state at dispatch time, before the flow runs, so the flow sees whether
            // this is the first account.
            val empty = state.value.accounts.isEmpty()
            viewModelScope.launch {
                StartServiceFlow(
                    this@CollectionViewModel,
                    empty,
                    intent,
                )
            }
            return true
        }
        // Both start paths share this code. StartOnAppOpen also requires canStartOnAppOpen, and
        // both are refused under a blocking update. Only enabled accounts with read consent are
        // sent to the service, with duplicates removed by distinct.
        if (intent == StartCollectionAction || intent == StartOnAppOpen) {
            if (
                intent == StartOnAppOpen &&
                !canStartOnAppOpen()
            ) {
                return true
            }
            if (isUpdateRequired()) {
                clearTransientState()
                return true
            }
            val accountIds = state.value.accounts
                .filter { it.enabled && it.orderReadConsentGranted }
                .map {
                    it.id
                }
            if (accountIds.isEmpty()) {
                clearTransientState()
                // With no accounts at all, the setup dialog opens; with accounts that are disabled
                // or lack read consent, only a toast is shown.
                if (
                    state.value.accounts.isEmpty()
                ) {
                    dispatchIntent(OpenDialog(DialogType.ACCOUNT_SETUP))
                } else {
                    HashUtils.showToast(
                        "번호 등록에서 콜 조회 동의를 확인해 주세요.",
                        context = this,
                    )
                }
                return true
            }
            try {
                // The two actions let the service tell a start on app open from a start the user
                // asked for.
                val action = if (intent != StartCollectionAction) {
                    "com.galletix.driver.action.START_COLLECTION_ON_APP_OPEN"
                } else {
                    "com.galletix.driver.action.START_COLLECTION"
                }
                val context = getApplication<Application>()
                val serviceIntent = Intent(context, V2CollectionService::class.java)
                    .setAction(action)
                    .putStringArrayListExtra(
                        "account_ids",
                        ArrayList(accountIds.distinct()),
                    )
                // startForegroundService can throw a RuntimeException, for example when the
                // platform forbids a foreground start from the background; that case resets auto
                // mode and shows a message instead of crashing.
                context.startForegroundService(serviceIntent)
            } catch (_: RuntimeException) {
                clearTransientState()
                dispatchIntent(
                    ShowMessage("콜 수신을 시작하지 못했습니다. 다시 시도해 주세요."),
                )
            }
            return true
        }
        // Stops the service and raises the cancel signal but, unlike StopCollection, leaves the
        // stored status and the screen as they are and reduces nothing.
        if (intent == StopCollectionService) {
            val cancellation = this.cancellation
            cancellation.cancelled.set(true)
            cancellation.completion.complete(Unit)
            clearTransientState()
            V2CollectionService.stopCollection(getApplication())
            return true
        }
        // There is no return here, so after the cancel signal the event continues down and is
        // reduced at the end.
        if (intent is CollectionStartPermissionDenied) {
            val cancellation = this.cancellation
            cancellation.cancelled.set(true)
            cancellation.completion.complete(Unit)
            clearTransientState()
        }
        if (
            intent is OrderActionRequested
        ) {
            onOrderAction(
                intent,
            )
            return true
        }
        if (intent == StartAutoMode) {
            startAutoMode()
            return true
        }
        if (intent == StopAutoModeService) {
            val context = getApplication<Application>()
            // Sent with startService, not startForegroundService, and without a try block; state
            // is not changed here.
            context.startService(
                Intent(
                    context,
                    V2CollectionService::class.java,
                )
                    .setAction(
                        "com.galletix.driver.action.STOP_AUTO_MODE",
                    ),
            )
            return true
        }
        if (intent == SyncAccounts) {
            // A sync already running or an active auto mode makes the request a no-op, so two
            // syncs never overlap.
            if (
                state.value.accountSyncRunning ||
                state.value.autoModeActive
            ) {
                return true
            }
            dispatchIntent(AccountLoading)
            viewModelScope.launch {
                PhoneRegistrationFlow(
                    this@CollectionViewModel,
                ).invokeSuspend()
            }
            return true
        }
        if (intent == ResetConnection) {
            if (
                state.value.accountSyncRunning ||
                state.value.autoModeActive
            ) {
                return true
            }
            // Disconnect is recorded first, then the service stops and the status is set to
            // STOPPED before the reset flow runs.
            dispatchIntent(DisconnectRequested)
            V2CollectionService.stopCollection(getApplication())
            controller.setStatus(CollectionStatus.STOPPED)
            viewModelScope.launch {
                ResetFlow(
                    this@CollectionViewModel,
                )
            }
            return true
        }

        if (intent == CheckUpdateRequested) {
            // Only one update check at a time: refused while the previous job is active or the
            // update phase is not IDLE.
            if (autoModeJob?.isActive == true || state.value.updatePhase != UpdatePhase.IDLE) {
                return true
            }
            dispatchIntent(UpdateCheckStarted)
            autoModeJob = viewModelScope.launch {
                CheckUpdateFlow(this@CollectionViewModel)
            }
            return true
        }

        // Every other event reaches the reducer unchanged.
        state.update { reduce(it, intent) }
        return true
    }

    /**
     * Shows a toast as a side effect when the update check blocks; callers only need to return
     * when this is true.
     */
    fun isUpdateRequired(): Boolean {
        if (!updateChecker.isUpdateBlocked()) return false
        HashUtils.showToast(
            "\uc571\uc744 \uc5c5\ub370\uc774\ud2b8\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.",
            context = this,
        )
        return true
    }

    /**
     * Validates one order action through a chain of gates, each of which shows a toast or message
     * and stops. The gates are: a blocking update, an action already pending (ignored silently), a
     * stale list, an order not in state, no direct-action consent on its account, and an earlier
     * request for the same provider order still waiting. Then OrderActionPolicy decides; only an
     * allowed action marks the order as started and launches OrderActionFlow.
     */
    fun onOrderAction(intent: OrderActionRequested) {
        if (isUpdateRequired()) return
        val current = state
        if (current.value.pendingOrderId != null) return
        if (current.value.orderListStale) {
            HashUtils.showToast(
                "\uc9c4\ud589 \ucf5c\uc744 \ub2e4\uc2dc \ud655\uc778\ud55c \ub4a4 \uc870\uc791\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
                context = this,
            )
            return
        }
        val order = current.value.orders.firstOrNull { it.id == intent.orderId }
        var message = "\ucf5c \ubaa9\ub85d\uc744 \uc0c8\ub85c \ud655\uc778\ud574 \uc8fc\uc138\uc694."
        if (order == null) {
            HashUtils.showToast("\ucf5c \ubaa9\ub85d\uc744 \uc0c8\ub85c \ud655\uc778\ud574 \uc8fc\uc138\uc694.", context = this)
            return
        }
        val accountId = order.accountId
        // An order without an accountId is treated as not allowed.
        val directActionAllowed = if (accountId != null) {
            val account = current.value.accounts.firstOrNull { it.id == accountId }
            account?.directActionConsentGranted == true
        } else {
            false
        }
        if (!directActionAllowed) {
            HashUtils.showToast(
                "\ubc88\ud638 \ub4f1\ub85d\uc5d0\uc11c \uc9c1\uc811 \uc870\uc791 \ub3d9\uc758\ub97c \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                context = this,
            )
            return
        }
        val unresolved = current.value.unresolvedMutations
        // Provider order ids are compared case-insensitively and provider codes exactly; only a
        // match with a non-null requestId blocks.
        val previousMutation = unresolved.firstOrNull {
            it.providerOrderId.equals(order.providerOrderId, ignoreCase = true) &&
                it.providerCode == order.providerCode
        }
        // A previous request for the same order is still awaiting its result.
        if (previousMutation?.requestId != null) {
            HashUtils.showToast(
                "\uc774 \ucf5c\uc740 \uc774\uc804 \uc694\uccad \uacb0\uacfc\ub97c \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uac19\uc740 \ubc84\ud2bc\uc744 \ub2e4\uc2dc \ub204\ub974\uc9c0 \ub9d0\uace0 \ubaa9\ub85d\uc744 \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                context = this,
            )
            return
        }
        // The policy gets both ActionClock's current value and the wall-clock time in
        // milliseconds.
        val decision = OrderActionPolicy.validateAction(
            order,
            intent.action,
            ActionClock.current(),
            System.currentTimeMillis(),
        )
        if (!decision.allowed) {
            // Reasons map to fixed messages; ORDER_STATE_CHANGED keeps the initial message, which
            // is the same text as the order-not-found toast.
            message = when (decision.reason) {
                "PROVIDER_ORDER_NOT_ACCEPTABLE" ->
                    "\ud604\uc7ac \ubc30\ucc28\ud560 \uc218 \uc5c6\ub294 \ucf5c\uc785\ub2c8\ub2e4."
                "CAPABILITY_REQUIRED" ->
                    "\ud604\uc7ac \uc774 \uae30\ub2a5\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                "KILL_SWITCH_ACTIVE" ->
                    "\ud604\uc7ac \uc774 \uae30\ub2a5\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                "ENTITLEMENT_EXPIRED" ->
                    "\ud68c\uc6d0 \ud655\uc778\uc744 \ub2e4\uc2dc \uc9c4\ud589\ud574 \uc8fc\uc138\uc694."
                "REQUIRED_PROVIDER_FIELD_MISSING" ->
                    "\ucf5c \uc815\ubcf4\ub97c \ub2e4\uc2dc \ubc1b\uc740 \ub4a4 \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694."
                "ORDER_STATE_CHANGED" ->
                    message
                "PROVIDER_ORDER_NOT_CONFIRMABLE" ->
                    "\uc774\ubbf8 \ud655\uc815\ub410\uac70\ub098 \ud604\uc7ac \ud655\uc815\ud560 \uc218 \uc5c6\ub294 \ucf5c\uc785\ub2c8\ub2e4."
                "DEVICE_VERIFICATION_REQUIRED" ->
                    "\ud68c\uc6d0 \ud655\uc778\uc744 \ub2e4\uc2dc \uc9c4\ud589\ud574 \uc8fc\uc138\uc694."
                "PROVIDER_ORDER_OUT_OF_RANGE" ->
                    "\ubc30\ucc28 \uac00\ub2a5 \uac70\ub9ac\ub97c \ubc97\uc5b4\ub09c \ucf5c\uc785\ub2c8\ub2e4."
                else ->
                    "\uc694\uccad\uc744 \ubcf4\ub0b4\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc774\uc6a9 \uc0c1\ud0dc\ub97c \ud655\uc778\ud574 \uc8fc\uc138\uc694."
            }
            dispatchIntent(ShowMessage(message))
            return
        }
        // Marked started before the flow launches, so the pendingOrderId gate can refuse a second
        // action on the next tap.
        dispatchIntent(OrderActionStarted(order.id, intent.action))
        viewModelScope.launch {
            OrderActionFlow(
                this@CollectionViewModel,
                order,
                intent,
            )
        }
    }

    /**
     * Starts auto mode on the running service. It requires no blocking update, a CONNECTED state
     * and a verified profile. Tracking accounts are those enabled with both consents, and a
     * selected account narrows the target to itself. The auto filter and limits are sent as
     * extras, and confirm mode is then set in state right away, without waiting for the service.
     */
    fun startAutoMode() {
        if (isUpdateRequired()) return
        val current = state
        val value = current.value
        val connectionState = value.connectionState
        val accounts = value.accounts
        if (connectionState != ConnectionState.CONNECTED) {
            HashUtils.showToast(
                "\ucf5c \uc218\uc2e0\uc744 \uba3c\uc800 \uc2dc\uc791\ud574 \uc8fc\uc138\uc694.",
                context = this,
            )
            return
        }
        if (value.verifiedProfile == null) {
            HashUtils.showToast(
                "\ud68c\uc6d0 \ud655\uc778\uc744 \uba3c\uc800 \uc644\ub8cc\ud574 \uc8fc\uc138\uc694.",
                context = this,
            )
            return
        }
        var selectedAccountId = value.selectedAccountId
        val trackingAccountIds = accounts.asSequence()
            .filter { it.enabled && it.orderReadConsentGranted && it.directActionConsentGranted }
            .map(Account::id)
            .distinct()
            .toList()
        // Example: selected a, but a lacks direct-action consent, so it is not a tracking id; the
        // selection is dropped and all tracking ids become targets.
        if (selectedAccountId == null || !trackingAccountIds.contains(selectedAccountId)) {
            selectedAccountId = null
        }
        // A selected account narrows auto mode to that account alone.
        val accountIds = if (selectedAccountId != null) {
            listOf(selectedAccountId)
        } else {
            trackingAccountIds
        }
        // With no target accounts the reason is reported: no accounts opens setup, an enabled
        // account missing a consent gets one toast, and otherwise every account is disabled and
        // another toast is shown.
        if (accountIds.isEmpty()) {
            if (accounts.isEmpty()) {
                dispatchIntent(OpenDialog(DialogType.ACCOUNT_SETUP))
                return
            }
            if (accounts.any { it.enabled && (!it.orderReadConsentGranted || !it.directActionConsentGranted) }) {
                HashUtils.showToast(
                    "\ubc88\ud638 \ub4f1\ub85d\uc5d0\uc11c \ucf5c \uc870\ud68c\uc640 \uc9c1\uc811 \uc870\uc791 \ub3d9\uc758\ub97c \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                    context = this,
                )
                return
            }
            HashUtils.showToast(
                "\uc124\uc815\uc5d0\uc11c \uc0ac\uc6a9\ud560 \ubc88\ud638\ub97c \ucf1c \uc8fc\uc138\uc694.",
                context = this,
            )
            return
        }
        val context = getApplication<Application>()
        val filter = value.autoFilter
        val maxDistanceKm = filter.maxDistanceKm
        val minFareKrw = filter.minFareKrw
        val simultaneousOrderLimit = value.simultaneousOrderLimit
        val trackingDurationSeconds = value.trackingDurationSeconds
        val originPlaces = filter.originPlaces
        val destinationPlaces = filter.destinationPlaces
        val includeViaOrders = filter.includeViaOrders
        val includeRoundTripOrders = filter.includeRoundTripOrders
        // The branches above guarantee the first three checks. The rest depend on values kept in
        // range by init and handleFilterIntent, but any failure throws IllegalArgumentException
        // from this call before the service is started.
        require(accountIds.isNotEmpty())
        require(trackingAccountIds.isNotEmpty())
        require(accountIds.all { it in trackingAccountIds })
        require(maxDistanceKm == null || (maxDistanceKm.isFinite() && maxDistanceKm >= 0.0))
        require(minFareKrw >= 0L)
        require(simultaneousOrderLimit in 1..5)
        require(IntervalOptions.containsOption(trackingDurationSeconds))
        require(originPlaces.length <= 9000)
        require(destinationPlaces.length <= 9000)
        context.startService(
            Intent(context, V2CollectionService::class.java)
                .setAction("com.galletix.driver.action.START_AUTO_MODE")
                .putStringArrayListExtra("account_ids", ArrayList(accountIds))
                .putStringArrayListExtra("tracking_account_ids", ArrayList(trackingAccountIds))
                .putExtra("max_distance_km", maxDistanceKm ?: -1.0)
                .putExtra("min_fare_krw", minFareKrw)
                .putExtra("simultaneous_order_limit", simultaneousOrderLimit)
                .putExtra("tracking_duration_seconds", trackingDurationSeconds)
                .putExtra("origin_places", originPlaces)
                .putExtra("destination_places", destinationPlaces)
                .putExtra("include_via_orders", includeViaOrders)
                .putExtra("include_round_trip_orders", includeRoundTripOrders),
        )
        current.update {
            it.copy(
                confirmModeActive = true,
                featureDialog = DialogType.NONE,
            )
        }
    }

    /**
     * Decides from state and the stored status whether collection should restart. With a verified
     * profile and at least one enabled account with read consent, STOPPED sends a
     * RequestCollectionStart effect, ACTIVE restarts the service with the resume action, and
     * BLOCKED or any missing condition only clears transient state.
     */
    fun resumeCollectionIfNeeded() {
        if (!canStartOnAppOpen()) return
        val value = state.value
        val readyAccountCount = value.accounts.count { it.enabled && it.orderReadConsentGranted }
        val status = controller.currentStatus()
        val verifiedProfile = value.verifiedProfile
        var action = CollectionResumeAction.NONE
        if (verifiedProfile != null && readyAccountCount > 0) {
            when (status) {
                CollectionStatus.STOPPED -> action = CollectionResumeAction.START_COLLECTION
                CollectionStatus.ACTIVE -> action = CollectionResumeAction.RESUME_COLLECTION
                CollectionStatus.BLOCKED -> Unit
            }
        }
        when (action) {
            CollectionResumeAction.NONE -> clearTransientState()
            CollectionResumeAction.START_COLLECTION -> intentChannel.trySend(RequestCollectionStart)
            CollectionResumeAction.RESUME_COLLECTION -> {
                // runCatching catches any failure to start the foreground service; the user is
                // then told to start collection by hand.
                val result = runCatching {
                    val context = getApplication<Application>()
                    context.startForegroundService(
                        Intent(context, V2CollectionService::class.java)
                            .setAction("com.galletix.driver.action.RESUME_COLLECTION"),
                    )
                }
                if (result.exceptionOrNull() != null) {
                    clearTransientState()
                    dispatchIntent(
                        ShowMessage(
                            "\ucf5c \uc218\uc2e0\uc744 \ub2e4\uc2dc \uc2dc\uc791\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc2e0\uaddc \ucf5c\uc758 \uc5c5\ubb34 \uc2dc\uc791\uc744 \ub20c\ub7ec \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.",
                        ),
                    )
                }
            }
        }
    }

    /**
     * Starts the observers once per view model. The connection and mutation observers run in
     * parallel. In the third coroutine the order list loads before restoreSession, so the accounts
     * are in state when the resume step counts ready accounts.
     */
    fun launchObservers() {
        if (started) return
        started = true
        viewModelScope.launch {
            ObserveConnectionFlow(this@CollectionViewModel)
        }
        viewModelScope.launch {
            ObserveMutationsFlow(this@CollectionViewModel)
        }
        viewModelScope.launch {
            OrderListFlow(this@CollectionViewModel).invokeSuspend()
            restoreSession()
        }
    }

    // The names the flows and the activity use for the view model's parts.
    val sessionCleaner get() = pendingStore
    /**
     * Builds a new AccountStore wrapper around the same store on each access.
     */
    val accountStore get() = AccountStore(store)
    val orderRepository get() = repository
    val preferenceStore get() = secondaryAlarm
    val settingsStore get() = settings
    /**
     * Read-only view; outside code cannot write to the state.
     */
    val uiState get() = stateView

    fun context(): Application = getApplication()

    /**
     * The same path as dispatchIntent, with the same ordering and blocking rules.
     */
    fun dispatch(intent: UiEvent) = dispatchIntent(intent)

    fun resumeCollection() = resumeCollectionIfNeeded()

    /**
     * Both names run the resume logic, which refuses to run once the cancel signal is raised or
     * local data is blocked or being deleted.
     */
    fun handleResultState() = resumeCollectionIfNeeded()

    fun handleDbOpenFailure() = showDatabaseOpenFailure()

    /** After all local data was deleted: the observers start if the deletion ran first, else the (now empty) accounts reload. */
    fun resetAfterDataCleared() {
        // If init resumed a deletion, launchObservers never ran, so started is false and
        // everything starts here, session restore included; otherwise only the list is loaded
        // again.
        if (!started) {
            launchObservers()
            return
        }
        viewModelScope.launch {
            OrderListFlow(this@CollectionViewModel).invokeSuspend()
        }
    }
}
