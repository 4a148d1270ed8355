// Stands in for androidx.core.app.NotificationManagerCompat under its short name (field a = the NotificationManager).
package k1;

import android.app.NotificationManager;
import android.content.Context;

public class e_2 extends compat.NotificationManagerCompat {
    public final NotificationManager a;

    public e_2(Context context) {
        super(context);
        this.a = notificationManager;
    }
}
