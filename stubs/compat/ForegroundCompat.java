// Stands in for androidx.core.app.ServiceCompat.startForeground with the collection service's notification id and location type.
package compat;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class ForegroundCompat {
    /** The id V2CollectionService posts its notification under. */
    private static final int NOTIFICATION_ID = 8001;

    private ForegroundCompat() {
    }

    public static void start(Service service, Notification notification) {
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }
}
