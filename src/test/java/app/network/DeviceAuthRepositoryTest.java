/*
 * Exercises DeviceAuthRepository under Robolectric against a stub backend. It covers sign-in with
 * nothing stored, the enrollment challenge and key attestation step, and the rule for refreshing
 * an entitlement. setUp installs the keystore provider and starts the backend before any
 * repository is built. It also publishes the backend URL in the backend.url system property, which
 * tearDown clears again.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.attest.AttestationUtils;
import java.security.KeyStore;
import java.util.Collections;
import keystore.AndroidKeyStoreProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceAuthRepositoryTest {
    private BackendServer backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Registers the keystore provider so that the KeyStore.getInstance call for
        // AndroidKeyStore in the enrollment test can find it.
        AndroidKeyStoreProvider.install();
        backend = BackendServer.start();
        // Points the code under test at the stub backend through a system property; tearDown
        // removes it so tests do not share it.
        System.setProperty("backend.url", backend.url());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.close();
        System.clearProperty("backend.url");
    }

    @Test
    public void withNoStoredNumberSignInEndsUnverifiedAndNothingIsFresh() throws Exception {
        DeviceAuthRepository repository = new DeviceAuthRepository(context);
        // With no stored number, restore, start and refresh each finish with the same UNVERIFIED
        // instance.
        assertSame(Unverified.UNVERIFIED, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.restore(done)));
        assertSame(Unverified.UNVERIFIED, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.startDeviceAuth(done)));
        assertSame(Unverified.UNVERIFIED, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.refreshAuth(done)));
        assertFalse(DeviceAuthRepository.hasFreshSession(repository));
    }

    @Test
    public void enrollmentTakesTheBackendChallengeAndStopsAtTheMissingKeyAttestation() throws Exception {
        AuthChallenge challenge = new DeviceAuthRepository(context).getApi().challenge();
        // The stub backend issues challenges that expire after 60 seconds.
        assertEquals(60L, challenge.expiresInSeconds);
        // Attestation with that challenge throws, and the lines below confirm no attested key
        // alias was left behind in the keystore.
        assertThrows(IllegalEntitlementStateException.class, () -> AttestationUtils.attestWithChallenge(challenge.challenge));
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore type must be loaded, here with no parameter, before aliases can be
        // queried.
        keyStore.load(null);
        assertFalse(keyStore.containsAlias("good_good_driver_device_attested_v1"));
    }

    @Test
    public void anEntitlementIsFetchedAgainOnceItIs45SecondsOldOrAfterAReboot() {
        ServerTokens tokens = new ServerTokens("a", "r", 1L, 2L);
        RawEntitlement entitlement = new RawEntitlement(new Entitlement(1, 1L, 2L, Collections.emptyList(),
                new EntitlementKillSwitch(Collections.emptyList(), false), "ECDSA_P256_SHA256", "k"), "s");
        // With the last field at 10_000, 54_999 is 44.999 seconds later and 55_000 exactly 45
        // seconds later, so refresh begins at 45 seconds inclusive; a time before 10_000, such as
        // 9_999, also triggers it.
        StoredAuthSession session = new StoredAuthSession("dev_0123456789abcdefghijklmno", tokens, "홍길동", null, entitlement, 10_000L);
        assertFalse(DeviceAuthRepository.needsRefresh(session, 54_999L));
        assertTrue(DeviceAuthRepository.needsRefresh(session, 55_000L));
        assertTrue(DeviceAuthRepository.needsRefresh(session, 9_999L));
    }
}
