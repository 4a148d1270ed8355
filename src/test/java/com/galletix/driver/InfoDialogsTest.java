/*
 * Drives the main screen under Robolectric to check these parts: the menu's driver info and
 * notices dialogs, today's settlement summary, the member-check button and the update button. Each
 * test builds a fresh main activity through MainScreenTest.start and keeps its content view in the
 * root field, which the StartMain find, click and wait helpers then read. The settlement tests
 * write a completed order into the ledger through AppContextHolder's coroutine calls, each run to
 * the end with runBlocking. One writes it before the summary opens and the other before refresh is
 * pressed, so both the first load and a reload are shown to count it. The update test publishes a
 * manifest on the AppUpdateServer before the screen starts.
 */
package com.galletix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import app.confirm.ConfirmationOutcome;
import app.confirm.DeliveryOutcome;
import app.confirm.MutationTrigger;
import app.confirm.OrderAction;
import app.confirm.ProviderCompletionSnapshot;
import app.confirm.ProviderDeliveryResult;
import app.confirm.ProviderMutationRequest;
import app.ui.DriverScreens;
import common.AppContextHolder;
import java.io.Closeable;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.AppUpdateServer;

/** The menu's driver info, notices and today's summary, member verification and the update button, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoDialogsTest extends AppScreenTest {
    /**
     * Shared by the tests for permission grants, the package name and the ledger's context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openFromMenu or by the test itself; every StartMain lookup goes through this content
     * view, so it must be assigned before any find or click.
     */
    private View root;

    @Test
    public void driverInfoShowsTheCodesMessagesRefreshesAndCloses() throws Exception {
        // Granted before start(), so the permission is already held when the dialog loads.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        openFromMenu("기사 정보");
        // No number can be stored (SessionStore's hidden literals): both parts end at the code's own message.
        assertNotNull(StartMain.waitFor(root, "전화번호를 먼저 등록해 주세요.", 200));
        String screen = StartMain.screenText(root);
        assertTrue(screen, screen.contains("내 계정\n등록한 기사 번호가 없습니다.\n회원 확인을 다시 진행해 주세요.\n인성 기사 정보\n"));
        // Section titles take the light palette's muted grey.
        assertEquals(0xFF909090, ((TextView) StartMain.find(root, "내 계정")).getCurrentTextColor());
        // Refresh must end at the same message, so a reload leaves the dialog where the first load
        // did.
        StartMain.click(root, "새로고침");
        assertNotNull(StartMain.waitFor(root, "전화번호를 먼저 등록해 주세요.", 200));
        StartMain.click(root, "닫기");
        // Closing removes the dialog's heading from the view tree, which find reports as null.
        assertNull(StartMain.find(root, "인성 기사 정보"));
    }

    @Test
    public void noticesShowTheCodesMessageRefreshAndClose() throws Exception {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        openFromMenu("공지");
        assertNotNull(StartMain.screenText(root), StartMain.waitFor(root, "전화번호를 먼저 등록해 주세요.", 200));
        StartMain.click(root, "새로고침");
        assertNotNull(StartMain.waitFor(root, "전화번호를 먼저 등록해 주세요.", 200));
        StartMain.click(root, "닫기");
        assertNull(StartMain.find(root, "새로고침"));
    }

    @Test
    public void todaySettlementCountsTheOrderCompletedOnThisDevice() throws Exception {
        completeOrderToday();
        openFromMenu("오늘 정산");
        // The counts line has two spaces on each side of the middle dot; the expected text must
        // match it exactly.
        assertNotNull(StartMain.screenText(root), StartMain.waitFor(root, "완료 1건  ·  취소 0건", 200));
        String screen = StartMain.screenText(root);
        // The summary's date is checked against the device clock in the year.month.day pattern, so
        // the test does not depend on a fixed day.
        assertTrue(screen, screen.contains(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))));
        // The fare is checked through DriverScreens.wonText rather than a literal, so the test
        // follows whatever formatting the screen uses for 15000.
        assertTrue(screen, screen.contains(DriverScreens.wonText(15000L)));
        StartMain.click(root, "새로고침");
        assertNotNull(StartMain.waitFor(root, "완료 1건  ·  취소 0건", 200));
    }

    @Test
    public void todaySettlementRefreshCountsAgain() throws Exception {
        // Opened first with nothing recorded, so the summary reads zero completions.
        openFromMenu("오늘 정산");
        assertNotNull(StartMain.screenText(root), StartMain.waitFor(root, "완료 0건  ·  취소 0건", 200));
        // Recorded while the dialog is open; only the refresh below can bring it onto the screen.
        completeOrderToday();
        StartMain.click(root, "새로고침");
        assertNotNull(StartMain.screenText(root), StartMain.waitFor(root, "완료 1건  ·  취소 0건", 200));
    }

    /** A completion confirmed today, recorded by the ledger as an order action records it. */
    private void completeOrderToday() throws Exception {
        // Built on the same application the activity uses, so the summary reads what this records.
        AppContextHolder ledger = new AppContextHolder(app);
        // The snapshot carries the fare of 15000 that the summary test later expects in won.
        ProviderCompletionSnapshot completion = new ProviderCompletionSnapshot("local-7", 4.2, "강남역", "서울역", "서울 강남구", "서울 중구", "중형", 15000L, null, "10:30");
        // A new random UUID goes in on each call, so two calls in one test never share that value.
        ProviderMutationRequest complete = new ProviderMutationRequest("driver-1", "korea", "P-100", OrderAction.COMPLETE, MutationTrigger.USER_BUTTON, null,
                UUID.randomUUID().toString(), "20", "T1", null, null, 4200, 15000L, null, null, completion, null, null, false, false);
        // The three ledger calls run in order: begin the mutation, record a received response,
        // then resolve it as app-confirmed; each suspend call blocks the test thread until it
        // returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ledger.beginMutation(complete, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ledger.recordDelivery(complete,
                new ProviderDeliveryResult(DeliveryOutcome.RESPONSE_RECEIVED, null, 0, false), c));
        // resolve returns a Boolean; asserting it stops the test here if the ledger refused the
        // confirmation, before any screen is checked.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ledger.resolve(complete, ConfirmationOutcome.APP_CONFIRMED, System.currentTimeMillis(), true, c)));
    }

    @Test
    public void memberVerificationEndsAtTheCodesMessage() throws Exception {
        // Member check is on the top bar, so this test starts the screen itself instead of going
        // through the menu.
        root = MainScreenTest.start().findViewById(android.R.id.content);
        StartMain.click(root, "회원 확인");
        assertNotNull(StartMain.screenText(root), StartMain.waitFor(root, "전화번호를 먼저 등록해 주세요.", 200));
    }

    @Test
    public void updateButtonShowsTheCheckThenTheSignatureRefusal() throws Exception {
        // The update server is found by type among the inherited servers; if none is there, server
        // stays null and publish throws.
        AppUpdateServer server = null;
        for (Closeable s : servers) if (s instanceof AppUpdateServer) server = (AppUpdateServer) s;
        // The manifest names this app's package, version code 2 and a minimum of 1, and points its
        // APK at the same server; the hash field is 64 'a' characters to fill its length.
        server.publish("{\"schemaVersion\":1,\"channel\":\"v2-staging\",\"applicationId\":\"" + app.getPackageName()
                + "\",\"versionCode\":2,\"versionName\":\"2.0\",\"apkUrl\":\"" + server.url("/apk/update-2.apk")
                + "\",\"apkSha256\":\"" + "a".repeat(64) + "\",\"minimumSupportedVersionCode\":1,\"mandatory\":false,"
                + "\"releaseNotes\":\"fixes\"}");
        root = MainScreenTest.start().findViewById(android.R.id.content);
        StartMain.click(root, "업데이트");
        // While the check runs, its button shows the checking label and is disabled.
        assertFalse(StartMain.clickable(StartMain.find(root, "업데이트 확인 중")).isEnabled());
        // Nobody holds the manifest's signing key: the served manifest is refused, and the download never starts.
        assertNotNull(StartMain.screenText(root), StartMain.waitFor(root, "업데이트 정보를 확인하지 못했습니다. (SIGNATURE_INVALID)", 200));
        // After the refusal the button is back to its plain label.
        assertNotNull(StartMain.find(root, "업데이트"));
    }

    /**
     * Starts a fresh main screen, stores its content view in root, then opens the menu and taps
     * the named item.
     */
    private void openFromMenu(String item) throws Exception {
        root = MainScreenTest.start().findViewById(android.R.id.content);
        StartMain.click(root, "메뉴");
        StartMain.click(root, item);
    }
}
