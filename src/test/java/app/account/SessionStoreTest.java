/*
 * Robolectric tests of SessionStore. The first shows that an account id shaped like a phone number
 * is refused with a coded error and leaves no account stored. The second binds a session and
 * checks that it is written to preferences in encrypted form, without the access token in plain
 * text. That stored session still loads back as null.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.network.Enrollment;
import app.network.Entitlement;
import app.network.EntitlementKillSwitch;
import app.network.RawEntitlement;
import app.network.ServerMember;
import app.network.ServerTokens;
import java.util.Collections;
import keystore.AndroidKeyStoreProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    private Context context;

    @Before
    public void setUp() {
        // Runs before each test so that session encryption has a key store to use under
        // Robolectric.
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aPhoneNumberIsRefusedAndNothingIsStored() {
        SessionStore store = new SessionStore(context, 0);
        // The refusal is an exception carrying its error code, not a false return.
        InvalidAccountException refusal = assertThrows(InvalidAccountException.class, () -> store.addAccount("010-1234-5678", true, true));
        assertEquals(AccountErrorCode.INVALID_PHONE_NUMBER, refusal.error);
        // The refused add leaves no partial account behind.
        assertTrue(store.loadAccounts().isEmpty());
    }

    @Test
    public void aBoundSessionIsSavedEncryptedButDoesNotLoadBack() {
        SessionStore store = new SessionStore(context, 2);
        ServerTokens tokens = new ServerTokens("access", "refresh", 2_000L, 3_000L);
        RawEntitlement entitlement = new RawEntitlement(new Entitlement(1, 10L, 20L, Collections.emptyList(),
                new EntitlementKillSwitch(Collections.emptyList(), false), "ECDSA_P256_SHA256", "key-1"), "c2ln");
        Enrollment enrollment = new Enrollment("dev_0123456789abcdefghijklmno", tokens, null, null);
        assertTrue(store.bindSession("", enrollment, new ServerMember("홍길동", null, "ACTIVE", "ACTIVE"), entitlement));
        String saved = store.prefs.getString("encrypted_session", null);
        assertNotNull(saved);
        // The raw access token string must not appear anywhere in the saved value.
        assertTrue(!saved.contains("access"));
        // The stored blob's delimiter and version tag are hidden literals, so the session never parses back.
        assertNull(store.load());
    }
}
