/*
 * Keeps the update security state that is stored between runs. It provides the shared storageLock
 * that UpdateManager.isUpdateBlocked reads under, and a check for stored high-watermark records.
 * It also has a step that writes the blocked flag and then throws, and a launcher for the install
 * coroutine. The two constructors fill different fields: one sets storage and the other sets only
 * context.
 */
package app.update;

import android.app.Application;
import android.content.Context;

import app.ui.CheckForAppUpdate;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSecurityState {

    /**
     * Static, so every instance and every reader synchronize on one monitor.
     */
    public static final Object storageLock = new Object();
    // The store when built from one; the context when built from an Application.
    public AcceptedUpdateStore storage;
    public Context context;

    public UpdateSecurityState(AcceptedUpdateStore acceptedUpdateStore) {
        this.storage = acceptedUpdateStore;
    }

    public UpdateSecurityState(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        Context applicationContext = application.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : application;
    }

    /**
     * Valid only when versionCode is in 1..2100000000, the minimum is in 1..versionCode, and
     * payloadSha256 is exactly 64 lowercase hex characters. For example, versionCode 50 with
     * minimum 60 is rejected.
     */
    public static boolean isValidRecord(UpdateHighWatermark updateHighWatermark) {
        long versionCode = updateHighWatermark.versionCode;
        if (1 <= versionCode && versionCode < 2100000001) {
            long minimumSupportedVersionCode = updateHighWatermark.minimumSupportedVersionCode;
            if (1 <= minimumSupportedVersionCode && minimumSupportedVersionCode <= versionCode) {
                String payloadSha256 = updateHighWatermark.payloadSha256;
                Pattern compile = Pattern.compile("[0-9a-f]{64}");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Intrinsics.checkNotNullParameter(payloadSha256, "input");
                if (compile.matcher(payloadSha256).matches()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void blockUpdate(UpdateFailureReason updateFailureReason) throws UpdateException {
        ((AcceptedUpdateStore) this.storage).sharedPreferences.edit().putBoolean("security_blocked", true).commit();
        throw new UpdateException(updateFailureReason);
    }

    public final Object withIoContext(PreparedApkInstall preparedApkInstall, CheckForAppUpdate checkForAppUpdate) {
        Object withContext = e3.x_2.F(l3.d_2.f, new ApkInstallCoroutine(preparedApkInstall, this, null), checkForAppUpdate);
        // The suspension marker passes through unchanged. Any other result becomes Unit.INSTANCE, so
        // callers never see the block's value.
        return withContext == K2.a_2.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
