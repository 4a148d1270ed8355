/*
 * Writes the accepted-update keys straight into the preferences file and checks what the store
 * reads back. Nothing stored gives null, only some keys give the shared INVALID value, all four
 * keys give the full watermark, and a key of the wrong type also gives INVALID.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcceptedUpdateStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return context.getSharedPreferences("good_good_v2_update_security", 0);
    }

    @Test
    public void readsTheAcceptedWatermarkOnlyWhenAllKeysAreThere() {
        AcceptedUpdateStore store = new AcceptedUpdateStore(context);
        assertNull(store.loadAccepted());

        // commit writes synchronously, so the next loadAccepted sees the value; with only the
        // version code present, the entry counts as invalid rather than absent.
        prefs().edit().putLong("accepted_version_code", 12L).commit();
        assertSame(AcceptedUpdateStore.INVALID, store.loadAccepted());

        prefs().edit().putLong("accepted_minimum_supported_version_code", 10L)
                .putString("accepted_manifest_payload_sha256", "ab12").putBoolean("accepted_mandatory", true).commit();
        assertEquals(new UpdateHighWatermark(12L, 10L, "ab12", true), store.loadAccepted());
    }

    @Test
    public void aKeyStoredWithAnotherTypeReadsAsInvalid() {
        prefs().edit().putString("accepted_version_code", "12").putLong("accepted_minimum_supported_version_code", 10L)
                .putString("accepted_manifest_payload_sha256", "ab12").putBoolean("accepted_mandatory", false).commit();
        // A version code stored as the string "12" is expected to read as INVALID rather than
        // throw.
        assertSame(AcceptedUpdateStore.INVALID, new AcceptedUpdateStore(context).loadAccepted());
    }
}
