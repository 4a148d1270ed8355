/*
 * Creates the view model the way an activity would and dispatches an update check against a local
 * test server. The test expects the phase to go from CHECKING back to IDLE with a message naming
 * SIGNATURE_INVALID. Setup points the update.host property and the default HTTPS socket factory at
 * the server, and teardown clears the property.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import app.db.mutation.InitialState;
import app.db.mutation.LocalDatabaseHolder;
import com.galletix.driver.data.local.V2LocalDatabase;
import java.lang.reflect.Field;
import javax.net.ssl.HttpsURLConnection;
import keystore.AndroidKeyStoreProvider;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.AppUpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckFromViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppUpdateServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh process: the key store present and the database not yet opened.
        AndroidKeyStoreProvider.install();
        // Nulling the static instance field by reflection keeps a database opened by an earlier
        // test in the same JVM from carrying over.
        Field instance = V2LocalDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocalDatabaseHolder.stateFlow.k(null, InitialState.INSTANCE);
        server = AppUpdateServer.start();
        System.setProperty("update.host", server.host);
        // Every HttpsURLConnection made after this uses the server's client context, so the
        // server's certificate is accepted during the check.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.clientContext.getSocketFactory());
    }

    @After
    public void stopServer() {
        server.close();
        // Clearing the property keeps later tests from reaching a server that is already closed.
        System.clearProperty("update.host");
    }

    @Test
    public void updateButtonEndsAtTheSignatureRefusal() throws Exception {
        server.publish("{\"schemaVersion\":1,\"channel\":\"v2-staging\",\"applicationId\":\"" + app.getPackageName()
                + "\",\"versionCode\":2,\"versionName\":\"2.0\",\"apkUrl\":\"" + server.url("/apk/update-2.apk")
                + "\",\"apkSha256\":\"" + "a".repeat(64) + "\",\"minimumSupportedVersionCode\":1,\"mandatory\":false,"
                + "\"releaseNotes\":\"fixes\"}");
        // Made as the activity makes it: its own store and the saved-state factory.
        ViewModelStore store = new ViewModelStore();
        CollectionViewModel model = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(CollectionViewModel.class),
                () -> store, () -> new SavedStateViewModelFactory(app)).getValue();
        // Runs the main-thread work posted while the model was being created, before the check is
        // dispatched.
        shadowOf(Looper.getMainLooper()).idle();

        model.dispatchIntent(CheckUpdateRequested.INSTANCE);
        assertEquals(UpdatePhase.CHECKING, model.getStateView().getValue().updatePhase);
        // The check has not finished when dispatchIntent returns. The loop idles the main looper
        // and sleeps 20 ms until the phase is IDLE or 20 seconds pass; on timeout the assertion
        // below fails.
        long deadline = System.currentTimeMillis() + 20_000;
        while (model.getStateView().getValue().updatePhase != UpdatePhase.IDLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        DriverAppState state = model.getStateView().getValue();
        assertEquals(UpdatePhase.IDLE, state.updatePhase);
        assertEquals("업데이트 정보를 확인하지 못했습니다. (SIGNATURE_INVALID)", state.userMessage);
        // Clearing the store clears the model and cancels its scope, so no work outlives the test.
        store.clear();
    }
}
