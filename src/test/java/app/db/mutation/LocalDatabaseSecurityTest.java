/*
 * Tests local database protection kept in shared preferences and the Android key store. A pending
 * reset reason is stored by name, with key recovery outranking plaintext replacement and unknown
 * names read as key recovery. The 32-byte database key is kept only in a form wrapped by a
 * key-store master key. When that wrapping cannot be opened, loadDatabaseKey with true makes a new
 * key and records the recovery, while with false it throws.
 */
package app.db.mutation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyStore;
import java.util.Arrays;

import keystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseSecurityTest {
    @Test
    public void pendingResetKeepsTheWeightierReason() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh preferences file holds no pending reset.
        assertNull(LocalDatabaseSecurity.readPendingReset(context));
        LocalDatabaseSecurity.recordPendingReset(context, ResetReason.PLAINTEXT_DATABASE_REPLACED);
        assertEquals(ResetReason.PLAINTEXT_DATABASE_REPLACED, LocalDatabaseSecurity.readPendingReset(context));
        // Recording plaintext replacement after key recovery leaves key recovery in place.
        LocalDatabaseSecurity.recordPendingReset(context, ResetReason.ENCRYPTION_KEY_RECOVERY);
        LocalDatabaseSecurity.recordPendingReset(context, ResetReason.PLAINTEXT_DATABASE_REPLACED);
        assertEquals(ResetReason.ENCRYPTION_KEY_RECOVERY, LocalDatabaseSecurity.readPendingReset(context));
    }

    @Test
    public void unknownStoredReasonReadsAsKeyRecovery() {
        Context context = RuntimeEnvironment.getApplication();
        // A name that matches no ResetReason is written directly to the preferences.
        context.getSharedPreferences("good_good_v2_local_security", 0).edit().putString("pending_reset_reason", "GONE").commit();
        assertEquals(ResetReason.ENCRYPTION_KEY_RECOVERY, LocalDatabaseSecurity.readPendingReset(context));
    }

    /**
     * Alias under which the master key is kept in AndroidKeyStore.
     */
    private static final String MASTER = "com.galletix.driver.local_data_master.v1";

    /**
     * Returns the stored wrapped database key string, or null when none has been stored.
     */
    private static String wrappedKey(Context context) {
        return context.getSharedPreferences("good_good_v2_local_security", 0).getString("wrapped_database_key", null);
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore must be loaded before its aliases can be queried.
        keyStore.load(null);
        return keyStore;
    }

    @Test
    public void databaseKeyIsCreatedWrappedAndUnwrapped() throws Exception {
        // Makes AndroidKeyStore available under Robolectric.
        AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        byte[] key = LocalDatabaseSecurity.loadDatabaseKey(context, true);
        assertEquals(32, key.length);
        String wrapped = wrappedKey(context);
        // The stored form carries a version prefix before its colon-separated parts.
        assertTrue(wrapped.startsWith("v1:"));
        assertTrue(keyStore().containsAlias(MASTER));
        // Unwrapping the stored string with the master key gives back the exact key that was
        // returned.
        assertArrayEquals(key, LocalDatabaseSecurity.unwrapKey(LocalDatabaseSecurity.getOrCreateMasterKey(keyStore()), wrapped));
        // A second load returns the same key instead of creating a new one.
        assertArrayEquals(key, LocalDatabaseSecurity.loadDatabaseKey(context, true));
        // Creating the first key is not a reset, so no reason is recorded.
        assertNull(LocalDatabaseSecurity.readPendingReset(context));
    }

    @Test
    public void lostMasterKeyResetsOnceAndRecordsTheRecovery() throws Exception {
        AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        byte[] key = LocalDatabaseSecurity.loadDatabaseKey(context, true);
        String wrapped = wrappedKey(context);
        // Without the master key, the stored wrapping can no longer be opened.
        keyStore().deleteEntry(MASTER);
        // With false, the failure is thrown instead of replacing the key.
        assertThrows(RuntimeException.class, () -> LocalDatabaseSecurity.loadDatabaseKey(context, false));

        // With true, a new key is made in place of the unreadable one.
        byte[] fresh = LocalDatabaseSecurity.loadDatabaseKey(context, true);
        assertEquals(32, fresh.length);
        assertFalse(Arrays.equals(key, fresh));
        // The new key is wrapped and stored in place of the old string.
        assertFalse(wrapped.equals(wrappedKey(context)));
        assertEquals(ResetReason.ENCRYPTION_KEY_RECOVERY, LocalDatabaseSecurity.readPendingReset(context));
    }

    @Test
    public void wrappedKeyThatFailsItsCheckResetsAndRecordsTheRecovery() throws Exception {
        AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        byte[] key = LocalDatabaseSecurity.loadDatabaseKey(context, true);
        String wrapped = wrappedKey(context);
        // Another key's wrapping under this master key: well formed, but its tag does not check.
        String other = wrapped.substring(0, wrapped.lastIndexOf(':') + 1) + "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
        // commit writes synchronously, so the next load sees the altered value.
        context.getSharedPreferences("good_good_v2_local_security", 0).edit().putString("wrapped_database_key", other).commit();

        // A tag that does not check is treated like a lost master key: a new key is made and the
        // recovery recorded.
        byte[] fresh = LocalDatabaseSecurity.loadDatabaseKey(context, true);
        assertEquals(32, fresh.length);
        assertFalse(Arrays.equals(key, fresh));
        assertEquals(ResetReason.ENCRYPTION_KEY_RECOVERY, LocalDatabaseSecurity.readPendingReset(context));
    }
}
