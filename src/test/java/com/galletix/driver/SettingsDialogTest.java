/*
 * Drives the settings screen of a started MainActivity through its view tree and, after each
 * action, checks two things: the value written to the "good_good_v2_user_settings" shared
 * preferences and the text the row then shows. openSettings starts the activity, keeps its content
 * view as root and clicks through the menu tab to the settings. Every test must call it first,
 * because click, choose and value all search from root. Each helper drains the main looper after a
 * click, so work posted by the click and the redrawn rows are done before the next lookup.
 */
package com.galletix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.ui.DialogType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;

/** The settings dialog, opened from the menu tab: each setting is stored under its key and shown with its new value. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest extends AppScreenTest {
    /**
     * Set by openSettings; only the row test reads it, to get the ViewModel's current dialog type.
     */
    private MainActivity activity;
    /**
     * The activity's content view; every lookup in the helpers walks down from here, so a view
     * outside this tree is never found.
     */
    private View root;

    @Test
    public void optionDialogsStoreDistancesAndFares() throws Exception {
        openSettings();
        // The stored form differs from the label: the 3km option is kept as the string "3.0" and
        // the 10천원 fare as the long 10000, as the assertions below show.
        choose("목록 거리", "3km");
        choose("목록 최소 요금", "10천원");
        choose("확정 모드 거리", "5km");
        choose("확정 모드 최소 요금", "50천원");
        assertEquals("3.0", prefs().getString("list_distance", null));
        assertEquals(10000L, prefs().getLong("list_fare", 0L));
        assertEquals("5.0", prefs().getString("auto_distance", null));
        assertEquals(50000L, prefs().getLong("auto_fare", 0L));
        // screenText puts each shown text on its own line, so a row's title followed by its value
        // is matched as "title\nvalue\n".
        String screen = StartMain.screenText(root);
        assertTrue(screen, screen.contains("목록 거리\n3km\n") && screen.contains("목록 최소 요금\n10천원\n")
                && screen.contains("확정 모드 거리\n5km\n") && screen.contains("확정 모드 최소 요금\n50천원\n"));
    }

    @Test
    public void switchesFlipTheirSetting() throws Exception {
        openSettings();
        // Each switch is clicked once from its default. The defaults passed to the getters below
        // are the opposite of what one flip should leave, so a setting that was never written
        // fails as well.
        for (String title : new String[] {"경유 콜", "왕복 콜", "어두운 화면", "차종 표시", "콜 추가 정보 표시", "소리"})
            click(title, "바꾸기");
        assertFalse(prefs().getBoolean("include_via_orders", true));
        assertFalse(prefs().getBoolean("include_round_trip_orders", true));
        assertTrue(prefs().getBoolean("dark_mode_enabled", false));
        assertFalse(prefs().getBoolean("show_vehicle_type", true));
        assertFalse(prefs().getBoolean("show_order_extra_info", true));
        assertFalse(prefs().getBoolean("sound_enabled", true));
        String screen = StartMain.screenText(root);
        assertTrue(screen, screen.contains("경유 콜\n제외\n") && screen.contains("왕복 콜\n제외\n") && screen.contains("어두운 화면\n켜짐\n")
                && screen.contains("차종 표시\n꺼짐\n") && screen.contains("콜 추가 정보 표시\n꺼짐\n") && screen.contains("소리\n꺼짐\n"));
    }

    @Test
    public void choicesStoreTheChosenValue() throws Exception {
        // Clears the tones recorded earlier in the process, so the preview of the chosen sound is
        // the first tone in the list.
        ShadowToneGenerator.reset();
        openSettings();
        click("콜 목록", "나눠 보기");
        click("목록 글자 크기", "크게");
        click("상세 글자 크기", "작게");
        click("동시 주문", "3");
        click("놓친 콜 추적", "20초");
        click("알림음", "알림음 2");
        assertTrue(prefs().getBoolean("split_list_enabled", false));
        assertEquals("LARGE", prefs().getString("list_text_size", null));
        assertEquals("SMALL", prefs().getString("detail_text_size", null));
        // The limit is stored as the int 3, while its row shows it as 3건.
        assertEquals(3, prefs().getInt("simultaneous_order_limit", 0));
        assertEquals(20, prefs().getInt("tracking_duration_seconds", 0));
        assertEquals("SOUND_2", prefs().getString("alert_sound", null));
        // The chosen sound is previewed.
        assertEquals(ToneGenerator.TONE_PROP_ACK, ShadowToneGenerator.getPlayedTones().get(0).type());
        String screen = StartMain.screenText(root);
        assertTrue(screen, screen.contains("콜 목록\n나눠 보기\n") && screen.contains("목록 글자 크기\n크게\n")
                && screen.contains("상세 글자 크기\n작게\n") && screen.contains("동시 주문\n3건\n")
                && screen.contains("놓친 콜 추적\n20초\n") && screen.contains("알림음\n알림음 2\n"));
    }

    @Test
    public void navigationAppChoiceIsStored() throws Exception {
        // Registers one activity that resolves a geo ACTION_VIEW intent, so the navigation row
        // gets an option labelled 지도 next to its default entry.
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.example.maps";
        maps.activityInfo.name = "com.example.maps.Main";
        maps.nonLocalizedLabel = "지도";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=서울")), maps);
        openSettings();
        // The option can appear only after work that a single looper drain does not finish. The
        // loop polls up to 100 times, 50 ms apart (about 5 s), and drains the looper between
        // looks.
        for (int i = 0; i < 100 && StartMain.find(root, "지도") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Before any choice the row shows the default entry.
        assertEquals("기본 지도 앱", value("길안내 앱"));
        click("길안내 앱", "지도");
        // Same bounded poll, this time until the row's value text becomes the chosen label.
        for (int i = 0; i < 100 && !"지도".equals(value("길안내 앱")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("지도", value("길안내 앱"));
        // The package name is stored, not the label.
        assertEquals("com.example.maps", prefs().getString("navigation_package", null));
    }

    @Test
    public void rowsOpenLocalDataDeletionAndConnectionReset() throws Exception {
        openSettings();
        StartMain.clickable(StartMain.find(root, "앱 저장 내용 삭제")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row only sets the dialog type, so the check reads it from the ViewModel's current UI
        // state rather than from the screen.
        assertEquals(DialogType.LOCAL_DATA_DELETE, activity.getViewModel().getUiState().getValue().dialog);
        // Clicks 설정 again, as openSettings does from the menu, so the next row is looked up on the
        // settings screen.
        StartMain.clickable(StartMain.find(root, "설정")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartMain.clickable(StartMain.find(root, "휴대폰 연결 다시 하기")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogType.DEVICE_CONNECTION_RESET, activity.getViewModel().getUiState().getValue().dialog);
    }

    private void openSettings() throws Exception {
        activity = (MainActivity) MainScreenTest.start();
        root = activity.findViewById(android.R.id.content);
        // Each tap goes to the nearest clickable parent of the found text, since the label view
        // itself need not take clicks.
        StartMain.clickable(StartMain.find(root, "메뉴")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartMain.clickable(StartMain.find(root, "설정")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button of the setting's row. */
    private void click(String title, String button) {
        // The title's parent is taken as the row, and the button is searched for only inside it.
        // Several rows have a button with the same text, such as 바꾸기.
        ViewGroup row = (ViewGroup) StartMain.find(root, title).getParent();
        StartMain.clickable(StartMain.find(row, button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the setting's option dialog and takes the option; the settings come back. */
    private void choose(String title, String option) {
        click(title, "바꾸기");
        // The option is searched for from root rather than from the row, because it is not inside
        // the row.
        StartMain.clickable(StartMain.find(root, option)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String value(String title) {
        // Child 1 of the title's parent is read as the value, so the value text must sit right
        // after the title in that row.
        return ((TextView) ((ViewGroup) StartMain.find(root, title).getParent()).getChildAt(1)).getText().toString();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. The name must match the file the settings screen writes,
        // or every getter returns its default.
        return RuntimeEnvironment.getApplication().getSharedPreferences("good_good_v2_user_settings", 0);
    }
}
