/*
 * Robolectric tests of the main screen's first state and of how it reacts to stored settings, a
 * database that will not open and the start-work flow. The static start method builds and sets up
 * the main activity and drains the main looper. The other screen test classes call it too, so each
 * of their tests begins from a fully drawn first screen. The permission test answers system
 * prompts through answerPrompt, which plays the result back into the activity, so the
 * notification, location and registration steps can be followed in order. Stored state is checked
 * directly in the user settings shared preferences.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first screen, the sound button and its stored setting, and the DB error notice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppScreenTest {

    @Test
    public void firstScreenShowsTopBarTabsAndWorkStart() throws Exception {
        // With nothing stored, sound starts on, and the three order tabs and the work-start card
        // show on first open.
        String screen = StartMain.screenText(start().findViewById(android.R.id.content));
        assertTrue(screen, screen.contains("[소리 켜짐]"));
        assertTrue(screen, screen.contains("[회원 확인]"));
        assertTrue(screen, screen.contains("[업데이트]"));
        assertTrue(screen, screen.contains("[신규]") && screen.contains("[진행]") && screen.contains("[완료]"));
        assertTrue(screen, screen.contains("[업무 시작\n눌러서 콜 받기]") && screen.contains("[시작]"));
    }

    @Test
    public void soundButtonTurnsSoundOffAndStoresIt() throws Exception {
        View root = start().findViewById(android.R.id.content);
        StartMain.clickable(StartMain.find(root, "소리 켜짐")).performClick();
        // Idling the main looper lets the click's state change redraw the button before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(StartMain.find(root, "소리 꺼짐"));
        assertNull(StartMain.find(root, "소리 켜짐"));
        Context context = RuntimeEnvironment.getApplication();
        // Read with a default of true, so the assertion passes only if false was actually written.
        assertFalse(context.getSharedPreferences("good_good_v2_user_settings", 0).getBoolean("sound_enabled", true));
    }

    @Test
    public void databaseThatCannotOpenShowsTheNotice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A directory where the database file belongs: the database cannot open.
        File database = context.getDatabasePath("good-good-driver-v2.db");
        // mkdirs creates the database path as a directory and the child file makes it non-empty;
        // both must succeed for the setup to hold.
        assertTrue(database.mkdirs() && new File(database, "x").createNewFile());
        String screen = StartMain.screenText(start().findViewById(android.R.id.content));
        assertTrue(screen, screen.contains("앱 저장 내용을 열 수 없습니다."));
        // Both the notice text and its error code are shown, and the work-start card is not drawn.
        assertTrue(screen, screen.contains("V2_DB_OPEN_FAILED"));
        assertFalse(screen, screen.contains("눌러서 콜 받기"));
    }

    @Test
    public void registeringANumberEndsInTheCodesRefusal() throws Exception {
        // Both permissions are granted up front, so pressing start goes to the registration form
        // without the prompts that the permission test answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION");
        View root = start().findViewById(android.R.id.content);
        // With no number registered, starting work opens the phone registration form.
        StartMain.clickable(StartMain.find(root, "시작")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) ((ViewGroup) StartMain.find(root, "010-0000-0000").getParent()).getChildAt(1)).setText("01012345678");
        ((ViewGroup) StartMain.find(root, "콜 조회 동의").getParent()).getChildAt(0).performClick();
        ((ViewGroup) StartMain.find(root, "직접 조작 동의").getParent()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View register = StartMain.clickable(StartMain.find(root, "동의하고 등록"));
        // With a number typed and both consents ticked, the register button is enabled.
        assertTrue(register.isEnabled());
        register.performClick();
        // The wait's result is not checked here; the next line asserts the message is present.
        StartMain.waitFor(root, "전화번호 형식을 확인해 주세요.", 100);
        // SessionStore's hidden literals refuse every number: the code's own refusal is shown.
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "전화번호 형식을 확인해 주세요."));
        // After 확인 the form still holds the number and both consents.
        StartMain.click(root, "확인");
        // Reads the input back through the same label-parent path used to type it.
        assertEquals("01012345678", ((TextView) ((ViewGroup) StartMain.find(root, "010-0000-0000").getParent()).getChildAt(1)).getText().toString());
        assertTrue(StartMain.screenText(root), StartMain.clickable(StartMain.find(root, "동의하고 등록")).isEnabled());
    }

    static Activity start() throws Exception {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs posted work so the first screen is drawn.
        Activity activity = Robolectric.buildActivity(StartMain.mainActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startingWorkAsksForNotificationsThenLocationThenOpensRegistration() throws Exception {
        Activity activity = start();
        View root = activity.findViewById(android.R.id.content);
        // No permissions are granted in this test, so start first raises the notification prompt.
        StartMain.clickable(StartMain.find(root, "시작")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answers the first prompt with a grant and checks that it asked for notifications.
        assertEquals("android.permission.POST_NOTIFICATIONS", answerPrompt(activity, true)[0]);

        // The location prompt waits for its answer; refused, the pending start is dropped with the code's message.
        assertNull(StartMain.find(root, "콜을 받으려면 위치 권한이 필요합니다."));
        assertEquals("android.permission.ACCESS_FINE_LOCATION", answerPrompt(activity, false)[0]);
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "콜을 받으려면 위치 권한이 필요합니다."));
        // Dismisses the refusal message so start can be pressed again.
        StartMain.clickable(StartMain.find(root, "확인")).performClick();

        // Asked again and granted, the start goes on; with no number registered it opens the registration form.
        StartMain.clickable(StartMain.find(root, "시작")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The grant answers the next prompt; its names are not checked here.
        answerPrompt(activity, true);
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "010-0000-0000"));
    }

    /** Answers the activity's open permission prompt as the system does: grants or refuses its permissions, then delivers the result. */
    private static String[] answerPrompt(Activity activity, boolean grant) {
        // The permission request is recorded as an activity started for result, and its intent
        // lists the requested names.
        org.robolectric.shadows.ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = prompt.intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // A new int array holds zeros, which equal PERMISSION_GRANTED, so a grant needs no fill; a
        // refusal sets every slot to PERMISSION_DENIED.
        int[] results = new int[names.length];
        if (grant) {
            // The shadow application's grant state is changed as well, so later permission checks
            // agree with the answer delivered.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        // Delivers the result with the same extras a permission request result carries, so the
        // activity's result handling reads it as a real answer.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, new android.content.Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Idled so the activity's reaction is drawn before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return names;
    }

    @Test
    public void unreadablePlaceSettingsAreResetWithANoticeUntilDismissed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Stored place filters that are not the store's ciphertext cannot be read back.
        context.getSharedPreferences("good_good_v2_user_settings", 0).edit().putInt("encrypted_private_filters", 1).commit();
        View root = start().findViewById(android.R.id.content);
        // The reset notice shows on first open.
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "저장된 지역 설정을 읽을 수 없어 초기화했습니다."));

        StartMain.clickable(StartMain.find(root, "확인")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(StartMain.find(root, "저장된 지역 설정을 읽을 수 없어 초기화했습니다."));
        // Dismissing clears the pending flag from the stored settings as well as the notice from
        // the screen.
        assertFalse(context.getSharedPreferences("good_good_v2_user_settings", 0).contains("private_filter_reset_notice_pending"));
    }
}
