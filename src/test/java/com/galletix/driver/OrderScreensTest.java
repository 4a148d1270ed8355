/*
 * Robolectric tests of the order list, an order's detail and confirm mode's dialog and stop, with
 * orders taken from V2CollectionService's shared mutable state. Before each test that state is set
 * to connected with two orders, one new and one in progress, so the main screen built by
 * MainScreenTest.start opens already listing them. The tests read the screen through StartMain's
 * text, find and click helpers. They check stored settings in the user settings preferences and
 * read started activities and services from the Robolectric shadows.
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
import com.galletix.driver.service.V2CollectionService;
import driver.collection.CollectionRuntimeState;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order list fed by the collection service, an order's detail, and confirm mode's dialog and stop. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest extends AppScreenTest {
    /**
     * Runs before each test, so every screen opens with the same two orders and confirm mode off.
     */
    @Before
    public void collectingFromTheStart() {
        collecting(false);
    }

    /** The service's state while it collects two orders, one new and one in progress. */
    private static void collecting(boolean autoMode) {
        // o1 is new at 3.46 km for 12500 and o2 is in progress at 7.0 km for 30000; the tab rows
        // are checked against these values.
        List<Order> orders = Arrays.asList(
                order("o1", OrderStatus.NEW, 3.46, "강남역", "송파구청", "서울 강남구 강남대로 396", "다마스", 12500L),
                order("o2", OrderStatus.IN_PROGRESS, 7.0, "잠실역", "수원역", "서울 송파구 올림픽로 265", "1톤", 30000L));
        V2CollectionService.Companion.getMutableState().setValue(
                new CollectionRuntimeState(ConnectionState.CONNECTED, orders, null, autoMode, new ArrayList<>(), false, null));
    }

    private static Order order(String id, OrderStatus status, double km, String start, String end, String startFull, String vehicle, long fare) {
        // Both orders belong to "user-1", and each order's number is "P" followed by its id.
        return new Order(id, "user-1", "KOREA", "P" + id, status, km, start, end, startFull, null, vehicle, fare, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Test
    public void serviceOrdersFillTheTabsRowByRow() throws Exception {
        View root = MainScreenTest.start().findViewById(android.R.id.content);
        String screen = StartMain.screenText(root);
        // The new tab: the new order's row (distance, places, vehicle, fare); collecting, so no work start.
        assertTrue(screen, screen.contains("3.5k") && screen.contains("강남역") && screen.contains("송파구청")
                && screen.contains("다마스") && screen.contains("12,500"));
        // The new tab lists only the new order, and the work-start prompt is absent while
        // collection is connected.
        assertFalse(screen, screen.contains("잠실역") || screen.contains("눌러서 콜 받기"));
        StartMain.click(root, "진행");
        screen = StartMain.screenText(root);
        assertTrue(screen, screen.contains("7.0k") && screen.contains("잠실역") && screen.contains("30,000"));
        assertFalse(screen, screen.contains("강남역"));
        StartMain.click(root, "완료");
        screen = StartMain.screenText(root);
        // Neither order is completed, so the done tab lists neither.
        assertFalse(screen, screen.contains("강남역") || screen.contains("잠실역"));
    }

    @Test
    public void splitLayoutShowsEachNumbersSectionThatFolds() throws Exception {
        // commit writes at once, so the split setting is in place before the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("good_good_v2_user_settings", 0).edit()
                .putBoolean("split_list_enabled", true).commit();
        View root = MainScreenTest.start().findViewById(android.R.id.content);
        // The order's number is not a registered one: its section has no title, only its count.
        assertTrue(StartMain.screenText(root), StartMain.screenText(root).contains("[1건]\n[3.5k"));
        // Tapping the count header folds the section and hides its row; tapping it again unfolds
        // it.
        StartMain.click(root, "1건");
        assertNull(StartMain.find(root, "강남역"));
        StartMain.click(root, "1건");
        assertNotNull(StartMain.find(root, "강남역"));
    }

    @Test
    public void orderDetailRoutesToThePickupAndWaitsForAuthorization() throws Exception {
        Activity activity = MainScreenTest.start();
        View root = activity.findViewById(android.R.id.content);
        StartMain.click(root, "강남역");
        String screen = StartMain.screenText(root);
        // The detail shows the new status, the distance to one decimal place with "km", and two
        // route buttons.
        assertTrue(screen, screen.contains("콜 상세 정보") && screen.contains("신규")
                && screen.contains("3.5km") && screen.contains("[출발지 길안내]") && screen.contains("[도착지 길안내]"));
        // No authorized account: the policy allows no action, so accept stays disabled.
        assertFalse(StartMain.clickable(StartMain.find(root, "수락")).isEnabled());
        StartMain.click(root, "출발지 길안내");
        // The pickup route opens an ACTION_VIEW activity whose geo URI queries the full pickup
        // address; decoding turns the encoded address back into readable text for comparison.
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("geo:0,0?q=서울 강남구 강남대로 396", android.net.Uri.decode(route.getData().toString()));
        StartMain.click(root, "닫기");
        assertNull(StartMain.find(root, "콜 상세 정보"));
    }

    @Test
    public void inProgressOrderOffersConfirmCancelAndComplete() throws Exception {
        View root = MainScreenTest.start().findViewById(android.R.id.content);
        StartMain.click(root, "진행");
        StartMain.click(root, "잠실역");
        String screen = StartMain.screenText(root);
        // The in-progress detail lists its three actions in this order.
        assertTrue(screen, screen.contains("[확정]\n[취소]\n[완료]"));
        // Confirm and cancel are disabled; complete's state is not checked.
        for (String action : new String[] {"확정", "취소"}) assertFalse(action, StartMain.clickable(StartMain.find(root, action)).isEnabled());
        // An in-progress order has no accept button.
        assertNull(StartMain.find(root, "수락"));
    }

    @Test
    public void confirmModeDialogSetsItsLimitsAndStartEndsAtMemberCheck() throws Exception {
        View root = MainScreenTest.start().findViewById(android.R.id.content);
        StartMain.click(root, "확정 모드");
        String screen = StartMain.screenText(root);
        // The dialog names all registered numbers as its target and asks for a driver number to be
        // registered first.
        assertTrue(screen, screen.contains("확정 모드 시작") && screen.contains("대상  등록 번호 전체")
                && screen.contains("사용할 기사 번호를 먼저 등록해 주세요."));
        // Choosing 30 seconds and then 3 writes both values to the settings at once and updates
        // the dialog's summary text.
        StartMain.click(root, "30초");
        StartMain.click(root, "3");
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(30, context.getSharedPreferences("good_good_v2_user_settings", 0).getInt("tracking_duration_seconds", 0));
        assertEquals(3, context.getSharedPreferences("good_good_v2_user_settings", 0).getInt("simultaneous_order_limit", 0));
        screen = StartMain.screenText(root);
        assertTrue(screen, screen.contains("동시 주문 3건") && screen.contains("놓친 콜 추적 30초"));
        StartMain.click(root, "시작");
        // No verified member: the view model's own message.
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "회원 확인을 먼저 완료해 주세요."));
        // The message is dismissed, then the dialog is reopened so cancel can be shown to close
        // it.
        StartMain.click(root, "확인");
        StartMain.click(root, "확정 모드");
        StartMain.click(root, "취소");
        assertNull(StartMain.find(root, "확정 모드 시작"));
    }

    @Test
    public void runningConfirmModeIsStoppedFromTheBottomBar() throws Exception {
        View root = MainScreenTest.start().findViewById(android.R.id.content);
        // The service reports confirm mode running once the app is open (the start's restore clears it before).
        collecting(true);
        // Idled so the screen picks up the new state.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "확정 모드 작동 중"));
        StartMain.click(root, "확정 모드");
        // While confirm mode runs, its button stops it instead of opening the start dialog.
        assertNull(StartMain.find(root, "확정 모드 시작"));
        List<String> actions = new ArrayList<>();
        // Every recorded start is collected and searched, so the check holds whatever other
        // services were started before the stop.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            actions.add(started.getAction());
        assertTrue(actions.toString(), actions.contains("com.galletix.driver.action.STOP_AUTO_MODE"));
    }
}
