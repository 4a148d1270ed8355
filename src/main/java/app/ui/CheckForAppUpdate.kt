package app.ui

import android.app.Application
import app.core.DownloadProgressListener
import app.update.AvailableUpdate
import app.update.InstallDecision
import app.update.ManifestVerifier
import app.update.PreparedApkInstall
import app.update.UpdateException
import app.update.UpdateFailureReason
import app.update.UpdateManager
import app.update.UpdateSecurityState
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException

/** The update flow's continuation as UpdateManager and UpdateSecurityState take it. */
class CheckForAppUpdate(completion: Continuation<Any?>) : Continuation<Any?> by completion

@Suppress("UNCHECKED_CAST")
private suspend fun <T> updateStep(start: (CheckForAppUpdate) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { start(CheckForAppUpdate(it.intercepted() as Continuation<Any?>)) }

// The downloaded update that waits for the install permission.
@Volatile
private var waitingForPermission: Pair<AvailableUpdate, File>? = null

/**
 * Checks the signed manifest; an available update is downloaded and, when this app may request
 * installs, re-verified and handed to the installer. Progress goes out as UpdateDownloadProgress,
 * the end as AppUpdateFinishedEvent.
 */
suspend fun CheckUpdateFlow(application: Application, dispatch: (UiEvent) -> Unit) {
    dispatch(AppUpdateFinishedEvent(updateMessage {
        val manager = UpdateManager(application)
        when (val state = ManifestVerifier(manager).verify()) {
            is AvailableUpdate -> fetchAndInstall(application, manager, state, dispatch)
            else -> installMessage(InstallDecision.NO_UPDATE)
        }
    }))
}

// The part past the signed check: download with progress, then install or wait for the permission.
internal suspend fun fetchAndInstall(
    application: Application,
    manager: UpdateManager,
    update: AvailableUpdate,
    dispatch: (UiEvent) -> Unit,
): String {
    var shown: Int? = null
    dispatch(UpdateDownloadProgress(null))
    val listener = DownloadProgressListener { bytesRead, totalBytes ->
        val percent = totalBytes?.takeIf { it > 0 }?.let { (bytesRead * 100 / it).toInt() }
        if (percent != shown) {
            shown = percent
            dispatch(UpdateDownloadProgress(percent))
        }
    }
    val file = updateStep<File> { manager.fetchUpdate(update, listener, it) }
    if (!application.packageManager.canRequestPackageInstalls()) {
        waitingForPermission = update to file
        return installMessage(InstallDecision.REQUEST_PERMISSION)
    }
    return install(application, manager, update, file)
}

/** Installs the update that waited for the install permission (InstallPermissionRequest). */
suspend fun InstallPermissionFlow(application: Application, dispatch: (UiEvent) -> Unit) {
    val (update, file) = waitingForPermission ?: return
    waitingForPermission = null
    dispatch(AppUpdateFinishedEvent(updateMessage { install(application, UpdateManager(application), update, file) }))
}

private suspend fun install(application: Application, manager: UpdateManager, update: AvailableUpdate, file: File): String {
    val prepared = updateStep<PreparedApkInstall> { manager.verifyCachedApk(update, file, it) }
    updateStep<Any?> { UpdateSecurityState(application).withIoContext(prepared, it) }
    return installMessage(InstallDecision.START_INSTALL)
}

private fun installMessage(decision: InstallDecision) = when (decision) {
    InstallDecision.NO_UPDATE -> "최신 버전을 사용하고 있습니다."
    InstallDecision.REQUEST_PERMISSION -> "업데이트를 설치하려면 이 앱의 설치 허용을 켜 주세요."
    InstallDecision.START_INSTALL -> "설치 화면에서 업데이트를 설치해 주세요."
}

// A refusal reads as its kind of failure followed by the reason's name.
private suspend fun updateMessage(block: suspend () -> String): String = try {
    block()
} catch (error: CancellationException) {
    throw error
} catch (error: UpdateException) {
    val text = when (error.reason) {
        UpdateFailureReason.NETWORK -> "업데이트 서버에 연결하지 못했습니다. 잠시 후 다시 시도해 주세요."
        UpdateFailureReason.MANIFEST_REPLAY_DETECTED, UpdateFailureReason.UPDATE_SECURITY_STATE_UNAVAILABLE ->
            "업데이트 보안 확인에 실패했습니다."
        UpdateFailureReason.DOWNLOAD_FAILED, UpdateFailureReason.APK_TOO_LARGE -> "업데이트를 받지 못했습니다."
        UpdateFailureReason.APK_HASH_MISMATCH, UpdateFailureReason.APK_IDENTITY_MISMATCH,
        UpdateFailureReason.APK_SIGNER_MISMATCH -> "받은 업데이트 파일이 올바르지 않습니다."
        UpdateFailureReason.INSTALL_SESSION_FAILED -> "업데이트 설치를 시작하지 못했습니다."
        else -> "업데이트 정보를 확인하지 못했습니다."
    }
    "$text (${error.reason.name})"
} catch (_: Exception) {
    "업데이트를 확인하지 못했습니다."
}
