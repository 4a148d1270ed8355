package com.galletix.driver.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import app.update.ConfirmationAction
import app.update.TextLayoutHelpers

/**
 * Receives an update install session's status (the action ends in the session id): opens the
 * system confirmation when the user must act, clears the remembered result on success, and
 * remembers any other outcome as a failure.
 */
class AppUpdateInstallStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action?.startsWith(context.packageName + ".APP_UPDATE_INSTALL_STATUS.") != true) return
        // A status the installer did not give counts as a failure.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        val confirmation = if (status != PackageInstaller.STATUS_PENDING_USER_ACTION) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            TextLayoutHelpers.getParcelableIntentExtra(intent) as Intent?
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_INTENT)
        }
        val action = when {
            confirmation != null -> ConfirmationAction.OPEN_CONFIRMATION
            status == PackageInstaller.STATUS_SUCCESS -> ConfirmationAction.CLEAR_RESULT
            else -> ConfirmationAction.REMEMBER_FAILURE
        }
        val results = context.getSharedPreferences(RESULTS, Context.MODE_PRIVATE)
        when (action) {
            ConfirmationAction.OPEN_CONFIRMATION ->
                context.startActivity(confirmation!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            ConfirmationAction.CLEAR_RESULT -> results.edit().remove(FAILURE).commit()
            ConfirmationAction.REMEMBER_FAILURE ->
                results.edit().putString(FAILURE, "업데이트를 설치하지 못했습니다. ($status)").commit()
        }
    }

    companion object {
        const val RESULTS = "good_good_v2_update_install"
        const val FAILURE = "install_failure"
    }
}
