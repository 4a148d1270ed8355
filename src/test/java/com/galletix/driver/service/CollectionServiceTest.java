/*
 * Runs V2CollectionService under Robolectric, once with a start intent, once with a stop intent
 * and once through a collection loop built by hand. Each test checks what the service leaves
 * behind: its foreground state, whether it stopped itself, the companion's runtime state and the
 * "state" value in the "good_good_v2_collection_session" preferences. Every intent carries its
 * action string and the single account id acc-1. The start and the loop both end blocked, each
 * with its own user message.
 */
package com.galletix.driver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import app.ui.ConnectionState;
import app.network.DeviceAuthRepository;
import driver.collection.CollectionConnectLoop;
import driver.collection.CollectionRuntimeState;
import driver.collection.ProviderConnector;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import java.util.ArrayList;
import java.util.Arrays;
import keystore.AndroidKeyStoreProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class CollectionServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantNotifications() {
        AndroidKeyStoreProvider.install();
        // The notification permission is granted so the service may post its foreground
        // notification; the keystore provider is installed first for any keystore use during
        // start.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    private ServiceController<V2CollectionService> run(String action) {
        Intent intent = new Intent(app, V2CollectionService.class).setAction("com.galletix.driver.action." + action);
        intent.putStringArrayListExtra("account_ids", new ArrayList<>(Arrays.asList("acc-1")));
        // create and then startCommand(0, 1) run onCreate and then onStartCommand with flags 0 and
        // start id 1, as a real start would.
        return Robolectric.buildService(V2CollectionService.class, intent).create().startCommand(0, 1);
    }

    private String storedState() {
        return app.getSharedPreferences("good_good_v2_collection_session", 0).getString("state", null);
    }

    @Test
    public void startEntersForegroundThenBlocksWithoutAConsentedAccount() {
        V2CollectionService service = run("START_COLLECTION").get();
        ShadowService shadow = shadowOf(service);

        // The shadow still reports the foreground notification id after the foreground has been
        // stopped.
        assertEquals(8001, shadow.getLastForegroundNotificationId());
        // Blocking removes the foreground notification, so the one the start entered with is built again.
        Notification notification = service.buildNotification(false);
        assertEquals("good_good_v2_collection", notification.getChannelId());
        assertEquals(2131034118, notification.getSmallIcon().getResId());
        assertEquals(1, notification.actions.length);
        // No account can be stored, so the run stops at the code's own message.
        CollectionRuntimeState state = V2CollectionService.Companion.getState().getValue();
        assertEquals("번호 등록에서 콜 조회 동의를 확인해 주세요.", state.userMessage);
        // The blocked outcome is written both to the companion state and to the stored session
        // state.
        assertEquals("blocked", storedState());
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.isStoppedBySelf());
    }

    @Test
    public void stopPersistsStoppedAndEndsTheService() {
        // The stop action persists stopped, leaves the foreground and stops the service, with no
        // user message.
        ShadowService shadow = shadowOf(run("STOP_COLLECTION").get());

        assertEquals("stopped", storedState());
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.isStoppedBySelf());
        CollectionRuntimeState state = V2CollectionService.Companion.getState().getValue();
        assertEquals(ConnectionState.STOPPED, state.connectionState);
        assertNull(state.userMessage);
    }

    @Test
    public void theCollectionLoopStopsAtTheMembershipCheckWithoutARegisteredDevice() throws Exception {
        // Built without an intent, so only onCreate runs and no collection starts by itself.
        V2CollectionService service = Robolectric.buildService(V2CollectionService.class).create().get();
        // The generation slot holds an AtomicLong, and its current value is handed to the loop as
        // the generation it runs for.
        long generation = ((AtomicLong) service.getGenerationSlot().value).get();
        CollectionConnectLoop loop = new CollectionConnectLoop(service, generation,
                new ProviderConnector(false, Arrays.asList("acc-1")), new DeviceAuthRepository(app), new ArrayList<>());

        // runBlocking runs the loop to its end on this thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loop.invoke(scope, c));

        // The run's first step refreshes the stored session; with none stored, it stops before any poll.
        assertEquals("회원 확인을 다시 진행해 주세요.", V2CollectionService.Companion.getState().getValue().userMessage);
        assertEquals("blocked", storedState());
        // Blocking raised the generation by exactly one.
        assertEquals(generation + 1, ((AtomicLong) service.getGenerationSlot().value).get());
    }
}
