// Stands in for androidx.core.app.NotificationManagerCompat (hands on to the platform NotificationManager).
package compat;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    public final NotificationManager notificationManager;

    public NotificationManagerCompat(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean areNotificationsEnabled() {
        // The platform call exists only from API 24, while androidx's areNotificationsEnabled also
        // answers on older versions.
        return notificationManager.areNotificationsEnabled();
    }
}
