/*
 * Handles permission results for MainActivity, with kind selecting the request. Kind 0 ignores its
 * argument and rechecks whether package installs may be requested. Kind 1 takes a single Boolean
 * grant, and kind 2 a location result map for starting collection. Kind 3 and higher take a
 * location map that gates the notice or driver-info dialog. Grants resume the activity's pending
 * action or dispatch to its view model; denials show a message or dispatch
 * CollectionStartPermissionDenied.
 */
package app.driver;

import app.runtime.Intrinsics;

import app.ui.CollectionStartPermissionDenied;
import app.ui.DialogType;
import app.ui.InstallPermissionRequest;
import app.ui.OpenDialog;

import com.galletix.driver.MainActivity;

import app.common.HashUtils;

import java.util.Map;

public final class DriverPermissionCallback {
    public final int kind;

    public final MainActivity activity;

    public final void onResult(Object o) {
        switch (this.kind) {
            case 0: {
                if (this.activity.updateInstallPermissionPending) {
                    // The pending flag is cleared before anything else, so only the first callback
                    // after it was set acts; later ones do nothing.
                    this.activity.updateInstallPermissionPending = false;
                    if (this.activity.getPackageManager().canRequestPackageInstalls()) {
                        this.activity.getViewModel().dispatch(InstallPermissionRequest.INSTANCE);
                    } else {
                        // The message asks the user to turn on install permission for this app.
                        HashUtils.showMessage(
                                "업데이트를 설치하려면 이 앱의 설치 허용을 켜 주세요.",
                                this.activity.getViewModel());
                    }
                }
                break;
            }
            case 1: {
                // Unboxing a null result here would throw NullPointerException.
                final Boolean granted = (Boolean) o;
                if (granted) {
                    this.activity.resolvePendingAction();
                } else {
                    // Clearing pendingCollection discards the pending start before the denial is
                    // reported; the message asks the user to allow notifications.
                    this.activity.pendingCollection = null;
                    this.activity
                            .getViewModel()
                            .dispatch(new CollectionStartPermissionDenied(
                                    "콜 수신 상태와 업데이트 안내를 보려면 알림을 허용해 주세요."));
                }
                break;
            }
            case 2: {
                Map permissions = (Map) o;
                // Either fine or coarse location is enough; areEqual treats a missing key, which
                // reads as null, as not granted.
                if (Intrinsics.areEqual(permissions.get("android.permission.ACCESS_FINE_LOCATION"), true)
                        || Intrinsics.areEqual(
                                permissions.get("android.permission.ACCESS_COARSE_LOCATION"), true)) {
                    this.activity.resolvePendingAction();
                } else {
                    // The denial message says location permission is needed to receive calls.
                    this.activity.pendingCollection = null;
                    this.activity
                            .getViewModel()
                            .dispatch(new CollectionStartPermissionDenied("콜을 받으려면 위치 권한이 필요합니다."));
                }
                break;
            }
            case 3: {
                Map permissions = (Map) o;
                if (Intrinsics.areEqual(permissions.get("android.permission.ACCESS_FINE_LOCATION"), true)
                        || Intrinsics.areEqual(
                                permissions.get("android.permission.ACCESS_COARSE_LOCATION"), true)) {
                    this.activity
                            .getViewModel()
                            .dispatch(new OpenDialog(DialogType.MENU_NOTICE));
                } else {
                    // Unlike kinds 1 and 2, a denial here leaves pendingCollection untouched and
                    // only shows a message.
                    HashUtils.showMessage(
                            "공지를 보려면 위치 권한이 필요합니다.", this.activity.getViewModel());
                }
                break;
            }
            // Every kind above 3 lands here and opens the driver-info dialog.
            default: {
                Map permissions = (Map) o;
                if (Intrinsics.areEqual(permissions.get("android.permission.ACCESS_FINE_LOCATION"), true)
                        || Intrinsics.areEqual(
                                permissions.get("android.permission.ACCESS_COARSE_LOCATION"), true)) {
                    this.activity
                            .getViewModel()
                            .dispatch(new OpenDialog(DialogType.DRIVER_INFO));
                } else {
                    HashUtils.showMessage(
                            "기사 정보를 보려면 위치 권한이 필요합니다.", this.activity.getViewModel());
                }
                break;
            }
        }
    }

    public DriverPermissionCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
