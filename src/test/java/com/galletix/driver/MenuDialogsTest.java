/*
 * Robolectric tests of the menu's confirmation dialogs and of stopping reception, each starting
 * the main screen through MainScreenTest.start. Some tests seed V2CollectionService's shared
 * mutable state before the screen starts, so it opens as if the service were connected or tracking
 * orders. Effects are read back from shared preferences or from the service intents the shadow
 * application recorded. dispatch sends a DriverIntent straight to MainActivity to open a dialog.
 * lastStartedService drains the recorded service starts and returns the newest.
 */
package com.galletix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.order.Order;
import app.order.OrderStatus;
import app.ui.ConnectionState;
import app.ui.DialogType;
import app.ui.OpenDialog;
import com.galletix.driver.service.V2CollectionService;
import driver.collection.CollectionRuntimeState;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu's dialogs (app exit, local data deletion, phone connection reset, tracking) and stopping reception. */
@RunWith(RobolectricTestRunner.class)
public class MenuDialogsTest extends AppScreenTest {

    @Test
    public void appExitStopsCollectionAndFinishes() throws Exception {
        Activity activity = MainScreenTest.start();
        View root = activity.findViewById(android.R.id.content);
        StartMain.click(root, "메뉴");
        StartMain.click(root, "앱 종료");
        // The exit dialog's message shows first, and cancel removes it without finishing the
        // activity.
        assertNotNull(StartMain.find(root, "콜 수신을 중지하고 앱을 종료합니다."));
        StartMain.click(root, "취소");
        assertNull(StartMain.find(root, "콜 수신을 중지하고 앱을 종료합니다."));
        StartMain.click(root, "앱 종료");
        StartMain.click(root, "확인");
        // Confirming finishes the activity, sends the stop action to the service and stores the
        // stopped state in the collection session preferences.
        assertTrue(activity.isFinishing());
        assertEquals("com.galletix.driver.action.STOP_COLLECTION", lastStartedService().getAction());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("stopped", context.getSharedPreferences("good_good_v2_collection_session", 0).getString("state", null));
    }

    @Test
    public void deletingLocalDataClearsStoredSettings() throws Exception {
        Activity activity = MainScreenTest.start();
        View root = activity.findViewById(android.R.id.content);
        // Toggling sound writes the sound key, giving the deletion something stored to remove.
        StartMain.click(root, "소리 켜짐");
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getSharedPreferences("good_good_v2_user_settings", 0).contains("sound_enabled"));
        // The delete dialog is opened by dispatching its intent directly rather than through the
        // menu.
        dispatch(activity, new OpenDialog(DialogType.LOCAL_DATA_DELETE));
        assertNotNull(StartMain.find(root, "등록 번호, 회원 확인, 완료 기록과 모든 화면 설정이 삭제됩니다."));
        StartMain.click(root, "모두 삭제");
        assertNotNull(StartMain.screenText(root), StartMain.waitFor(root, "앱에 저장한 내용을 모두 삭제했습니다.", 100));
        assertFalse(context.getSharedPreferences("good_good_v2_user_settings", 0).contains("sound_enabled"));
        // After the wipe the sound button is back to its default label, on.
        assertNotNull(StartMain.find(root, "소리 켜짐"));
    }

    @Test
    public void deletingWhileReceivingCallsIsRefused() throws Exception {
        // Set before start so the screen opens in the connected state.
        V2CollectionService.Companion.getMutableState().setValue(
                new CollectionRuntimeState(ConnectionState.CONNECTED, null, null, false, null, false, null, 126));
        Activity activity = MainScreenTest.start();
        View root = activity.findViewById(android.R.id.content);
        StartMain.click(root, "소리 켜짐");
        dispatch(activity, new OpenDialog(DialogType.LOCAL_DATA_DELETE));
        StartMain.click(root, "모두 삭제");
        // While connected, deletion is refused with the message to stop reception first, and the
        // stored sound key is still there.
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "콜 수신을 멈춘 뒤 앱 저장 내용을 삭제해 주세요."));
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getSharedPreferences("good_good_v2_user_settings", 0).contains("sound_enabled"));
    }

    @Test
    public void phoneConnectionResetEndsAtTheCodesMessage() throws Exception {
        Activity activity = MainScreenTest.start();
        View root = activity.findViewById(android.R.id.content);
        dispatch(activity, new OpenDialog(DialogType.DEVICE_CONNECTION_RESET));
        assertNotNull(StartMain.find(root, "휴대폰 연결 다시 하기"));
        assertNotNull(StartMain.find(root, "등록 번호, 설정과 완료 기록은 그대로 유지됩니다."));
        StartMain.click(root, "초기화 완료 확인");
        // Pressing the reset confirmation sends the stop action to the service.
        assertEquals("com.galletix.driver.action.STOP_COLLECTION", lastStartedService().getAction());
        // No number can be stored (SessionStore's hidden literals): the reset ends at the code's own message.
        assertNotNull(StartMain.screenText(root), StartMain.waitFor(root, "휴대폰 연결을 다시 하지 못했습니다. 잠시 후 다시 시도해 주세요.", 100));
    }

    @Test
    public void trackingListsTrackedCallsOrNone() throws Exception {
        View root = MainScreenTest.start().findViewById(android.R.id.content);
        StartMain.click(root, "추적");
        // With no tracked orders in the state, the dialog shows its empty message.
        assertNotNull(StartMain.find(root, "지금 추적 중인 콜이 없습니다."));
        ArrayList<Order> tracked = new ArrayList<>();
        // The order sets just its identifiers, status and the two places 강남 and 송파; the rest are
        // null.
        tracked.add(new Order("1", null, "KOREA", "100", OrderStatus.NEW, null, "강남", "송파", null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0));
        // The tracked list is the fifth argument; changing the state while the dialog is open
        // redraws it once the looper is idled.
        V2CollectionService.Companion.getMutableState().setValue(
                new CollectionRuntimeState(ConnectionState.CONNECTED, null, null, false, tracked, false, null, 70));
        shadowOf(Looper.getMainLooper()).idle();
        // A tracked order's row joins origin and destination with an arrow and two spaces on each
        // side.
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "강남  →  송파"));
        StartMain.click(root, "닫기");
        assertNull(StartMain.find(root, "강남  →  송파"));
    }

    @Test
    public void stopReceivingSendsTheServiceStop() throws Exception {
        V2CollectionService.Companion.getMutableState().setValue(
                new CollectionRuntimeState(ConnectionState.CONNECTED, null, null, false, null, false, null, 126));
        View root = MainScreenTest.start().findViewById(android.R.id.content);
        // The connected state shows the receiving label on the bottom bar.
        assertNotNull(StartMain.find(root, "콜 수신 중"));
        StartMain.click(root, "수신 중지");
        Intent stop = lastStartedService();
        assertEquals("com.galletix.driver.action.STOP_COLLECTION", stop.getAction());
        // The service, handed the request as Android would, stores the stopped state.
        Robolectric.buildService(V2CollectionService.class, stop).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("stopped", context.getSharedPreferences("good_good_v2_collection_session", 0).getString("state", null));
        // The screen follows the service's state back to the waiting label.
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "콜 수신 대기"));
    }

    private static void dispatch(Activity activity, Object event) {
        ((MainActivity) activity).dispatchIntent((com.galletix.driver.home.DriverIntent) event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent lastStartedService() {
        Intent last = null;
        // getNextStartedService removes each intent as it is read, so the loop ends on the newest
        // start and leaves none recorded.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) last = next;
        // Fails the test if no service was started at all.
        assertNotNull(last);
        return last;
    }
}
