/*
 * Hosts the CollectionViewModel, draws its state with Compose and carries out what needs the
 * activity: permission requests, the install-sources settings screen and opening a navigation app.
 * Clicks enter through dispatchIntent, which handles those cases itself and forwards every other
 * intent to the view model. A start of collection, whether clicked or sent as a view-model effect,
 * waits in pendingCollection. resolvePendingAction requests notifications first and location
 * second, and dispatches the waiting event only once nothing is left to ask. View-model effects
 * are collected on an activity-owned scope that is cancelled in onDestroy.
 */
package com.galletix.driver

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SnapshotStateKt
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.common.HashUtils
import app.driver.ActivityStateProvider
import app.driver.DriverPermissionCallback
import app.driver.DriverScreenContent
import app.driver.KeepScreenOnCoroutine
import app.ui.CollectionViewModel
import app.ui.DialogType
import app.ui.DriverAppState
import app.ui.FinishScreen
import app.ui.InstallPermissionRequest
import app.ui.OpenDialog
import app.ui.OpenNavigation
import app.ui.RequestCollectionStart
import app.ui.StartCollectionAction
import app.ui.StartOnAppOpen
import app.ui.UiEvent
import com.galletix.driver.home.DriverIntent
import composable.ContentLambdas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import theme.V2ThemeDefaults

/** The launcher activity: hosts the view model, draws its state and carries out what only an activity can. */
class MainActivity : ComponentActivity() {
    /**
     * Created on first access against the activity's viewModelStore, so the same view model
     * survives configuration changes.
     */
    @JvmField
    val viewModelLazy: Lazy<CollectionViewModel> = ViewModelLazy(
        CollectionViewModel::class,
        { viewModelStore },
        ActivityStateProvider(this, 1) as () -> ViewModelProvider.Factory,
        ActivityStateProvider(this, 2) as () -> CreationExtras,
    )

    /** The install-permission screen was opened for a downloaded update. */
    @JvmField
    var updateInstallPermissionPending = false

    /** The start-collection event waiting for its permissions. */
    @JvmField
    var pendingCollection: Any? = null

    /**
     * SupervisorJob keeps a failure in one launched child from cancelling the scope.
     * Main.immediate runs effect handling on the main thread without a repost when already there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Registered in onCreate because result launchers must be registered before the activity
     * starts. Launching one before onCreate would throw on the uninitialized property.
     */
    private lateinit var installPermission: ActivityResultLauncher<Intent>
    private lateinit var notificationPermission: ActivityResultLauncher<String>
    private lateinit var collectionLocation: ActivityResultLauncher<Array<String>>
    private lateinit var noticeLocation: ActivityResultLauncher<Array<String>>
    private lateinit var driverInfoLocation: ActivityResultLauncher<Array<String>>

    fun getViewModel(): CollectionViewModel = ActivityStateProvider(this, 0).get() as CollectionViewModel

    fun createViewModelFactory(): ViewModelProvider.Factory = SavedStateViewModelFactory(application)

    fun createSavedStateRegistry(): CreationExtras = defaultViewModelCreationExtras

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each launcher gets its own callback kind (0 to 4), and these five registrations happen
        // on every onCreate, including after recreation.
        installPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DriverPermissionCallback(this, 0)::onResult)
        notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission(), DriverPermissionCallback(this, 1)::onResult)
        collectionLocation = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DriverPermissionCallback(this, 2)::onResult)
        noticeLocation = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DriverPermissionCallback(this, 3)::onResult)
        driverInfoLocation = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DriverPermissionCallback(this, 4)::onResult)
        val viewModel = getViewModel()
        scope.launch {
            // Only FinishScreen and RequestCollectionStart are acted on; the when has no other
            // branch, so any other effect is ignored.
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    FinishScreen -> finish()
                    RequestCollectionStart -> {
                        // The effect becomes the waiting event StartOnAppOpen and goes through the
                        // same permission chain as a clicked start.
                        pendingCollection = StartOnAppOpen
                        resolvePendingAction()
                    }
                }
            }
        }
        setContent(null) { composer: Any?, _: Any? ->
            composer as Composer
            val state = SnapshotStateKt.collectAsState(viewModel.stateView, composer).value as DriverAppState
            V2ThemeDefaults.provideTheme(
                state.darkModeEnabled,
                ContentLambdas.rememberLambda(-1196483271, DriverScreenContent(state, this, 0), composer),
                composer as runtime.ComposerHost,
                48,
            )
            // Keyed on state: each new state cancels the previous KeepScreenOnCoroutine and starts
            // a fresh one.
            LaunchedEffect(state, KeepScreenOnCoroutine(state, this, null), composer)
            Unit
        }
    }

    override fun onDestroy() {
        // Stops effect collection before the activity is torn down.
        scope.cancel()
        super.onDestroy()
    }

    /** Every click of the screen comes here: what needs the activity is done here, the rest goes to the view model. */
    fun dispatchIntent(intent: DriverIntent) {
        // The first matching branch wins. A notice or driver-info dialog opens only when location
        // is already granted; otherwise a location request is made instead of opening it. An
        // install request goes to the view model once installs are allowed.
        when {
            intent == StartCollectionAction -> {
                pendingCollection = intent
                resolvePendingAction()
            }
            intent is OpenDialog && intent.dialog == DialogType.MENU_NOTICE && !locationGranted() ->
                noticeLocation.launch(LOCATION)
            intent is OpenDialog && intent.dialog == DialogType.DRIVER_INFO && !locationGranted() ->
                driverInfoLocation.launch(LOCATION)
            intent == InstallPermissionRequest && !packageManager.canRequestPackageInstalls() -> {
                // Marks that the settings screen was opened for a downloaded update, before
                // leaving for that screen.
                updateInstallPermissionPending = true
                installPermission.launch(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName")),
                )
            }
            intent is OpenNavigation -> openNavigation(intent.address)
            else -> getViewModel().dispatch(intent as UiEvent)
        }
    }

    /** Asks for the next permission collection needs (notifications, then location); with all granted, the waiting event goes on. */
    fun resolvePendingAction() {
        val pending = pendingCollection ?: return
        // Below API 33 no runtime notification permission exists. The asked flag keeps a denial
        // from re-prompting within one pending start; for example, after a denial, the next call
        // skips straight to the location check.
        if (Build.VERSION.SDK_INT >= 33 && !granted(Manifest.permission.POST_NOTIFICATIONS) && !notificationsAsked) {
            notificationsAsked = true
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            return
        }
        // Location is requested on every call until fine or coarse is granted, and the event keeps
        // waiting.
        if (!locationGranted()) {
            collectionLocation.launch(LOCATION)
            return
        }
        // Clears the flag and the waiting event before dispatching, so the next start asks again
        // and the event goes out only once.
        notificationsAsked = false
        pendingCollection = null
        getViewModel().dispatch(pending as UiEvent)
    }

    private var notificationsAsked = false

    private fun openNavigation(address: String) {
        // An encoded address in a geo query, such as "서울역", becomes geo:0,0?q= followed by its
        // percent-encoding.
        val target = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)))
        // With a preferred package set, only that app may handle the intent. If it cannot,
        // ActivityNotFoundException leads to the message below.
        getViewModel().stateView.value.preferredNavigationPackage?.let { target.setPackage(it) }
        try {
            startActivity(target)
        } catch (_: ActivityNotFoundException) {
            HashUtils.showMessage("길안내 앱을 열지 못했습니다. 설정에서 길안내 앱을 확인해 주세요.", getViewModel())
        }
    }

    private fun granted(permission: String) = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    private fun locationGranted() =
        granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)

    private companion object {
        // Both location permissions are requested together; either one satisfies locationGranted.
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
