/*
 * Checks that a collection session state saved by one SessionStore is read back by a new one over
 * the same shared preferences, for every state. It also checks that an empty store reads as
 * STOPPED and an unknown stored string reads as BLOCKED.
 */
package driver.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void persistsTheCollectionStateAcrossStores() {
        // With nothing saved, the store falls back to STOPPED.
        assertEquals(CollectionSessionState.STOPPED, new SessionStore(app).loadState());
        for (CollectionSessionState state : CollectionSessionState.values()) {
            // A fresh store for each call shows that the value lives in the preferences, not in
            // the object.
            assertTrue(new SessionStore(app).saveState(state));
            assertEquals(state, new SessionStore(app).loadState());
        }
        // A value this version does not know is read as blocked, so a restore does not resume.
        app.getSharedPreferences("good_good_v2_collection_session", 0).edit().putString("state", "paused").commit();
        assertEquals(CollectionSessionState.BLOCKED, new SessionStore(app).loadState());
    }
}
