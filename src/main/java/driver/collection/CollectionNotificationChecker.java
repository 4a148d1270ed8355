/*
 * Reports whether a collection notification can actually be shown. It combines the runtime
 * permission, the app-wide notification switch, and the collection channel's importance.
 */
package driver.collection;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class CollectionNotificationChecker {
    public final Context context;

    public CollectionNotificationChecker(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context only when no application context is available.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public final boolean canShowNotification() {
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = this.context;
        // Below API 33 there is no notification runtime permission, so that check is treated as
        // passed.
        boolean permissionGranted = sdkInt < 33 || i0.p_2.f(context, "android.permission.POST_NOTIFICATIONS") == 0;
        NotificationChannel notificationChannel = context.getSystemService(NotificationManager.class)
                .getNotificationChannel("good_good_v2_collection");
        Integer importance;
        if (notificationChannel != null) {
            importance = notificationChannel.getImportance();
        } else {
            importance = null;
        }
        boolean notificationsEnabled = new k1.e_2(context).a.areNotificationsEnabled();
        // An absent channel leaves importance null and yields false, as does importance 0.
        return permissionGranted && notificationsEnabled && importance != null && importance.intValue() > 0;
    }
}
