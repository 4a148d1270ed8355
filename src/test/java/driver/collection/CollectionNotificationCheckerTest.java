/*
 * Checks under Robolectric that the collection notification checker says no when any one of three
 * conditions is missing: the POST_NOTIFICATIONS permission, a channel with the collection id, and
 * notifications enabled for the app. Each condition is switched off in turn while the other two
 * hold.
 */
package driver.collection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionNotificationCheckerTest {
    @Test
    public void needsChannelPermissionAndEnabledNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        CollectionNotificationChecker checker = new CollectionNotificationChecker(app);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The permission alone is not enough, because no channel with the id the checker looks for
        // exists yet.
        assertFalse(checker.canShowNotification());

        // A low-importance channel is enough here; what the checker needs is this channel id.
        manager.createNotificationChannel(new NotificationChannel("good_good_v2_collection", "c", NotificationManager.IMPORTANCE_LOW));
        assertTrue(checker.canShowNotification());

        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(checker.canShowNotification());
        // Notifications are turned back on first, so the last false comes from the denied
        // permission alone.
        shadowOf(manager).setNotificationsEnabled(true);
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        assertFalse(checker.canShowNotification());
    }
}
