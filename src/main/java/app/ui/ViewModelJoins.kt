package app.ui

// The view model's names for the parts of other packages it calls, kept apart from the screen state so
// that the state builds without them.

// The deletion marker the view model reads is the cleaner's own store.
val app.session2.SessionCleaner.pendingDeletion: app.account.SessionStore get() = this.store

// The view model's cancellation (ActionAuthorizer kind 4): its flag and the job completed when it is cancelled.
val app.location.ActionAuthorizer.cancelled: java.util.concurrent.atomic.AtomicBoolean
    get() = entitlementStore as java.util.concurrent.atomic.AtomicBoolean
val app.location.ActionAuthorizer.value: Any? get() = entitlementStore
val app.location.ActionAuthorizer.completion: kotlinx.coroutines.CompletableDeferred<Any?>
    @Suppress("UNCHECKED_CAST") get() = clock as kotlinx.coroutines.CompletableDeferred<Any?>

// The collection session as the view model reads and sets it: stored stopped, active (collection was on
// when the app closed: the service resumes it) or blocked.
fun driver.collection.SessionStore.currentStatus(): driver.collection.CollectionSessionState = loadState()
fun driver.collection.SessionStore.setStatus(status: driver.collection.CollectionSessionState): Boolean = saveState(status)

fun driver.collection.AlertTonePlayer.release() = stopAndRelease()

/** The stored place filters with the named ones changed, as the view model's setters ask. */
fun app.orderalert.PrivateFilterSettings.copy(
    excludedPlaces: String = this.excludedPlaces,
    originPlaces: String = this.originPlaces,
    destinationPlaces: String = this.destinationPlaces,
    savedDestinationPlaces: List<*> = this.savedDestinationPlaces,
    resetNoticePending: Boolean = this.resetNoticePending,
): app.orderalert.PrivateFilterSettings = app.orderalert.PrivateFilterSettings.copy(
    this, excludedPlaces, originPlaces, destinationPlaces, ArrayList(savedDestinationPlaces), resetNoticePending, 0,
)

val app.location.ProviderRuntimeAuthorizationDecision.reason: String? get() = reasonCode
