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
import app.db.mutation.InitialState;
import app.db.mutation.LocalDatabaseHolder;
import com.galletix.driver.data.local.V2LocalDatabase;
import org.robolectric.RuntimeEnvironment;
import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first screen, the sound button and its stored setting, and the DB error notice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private List<Closeable> servers;

    @Before
    public void setUp() throws Exception {
        servers = StartMain.startServers();
        // Each test stands for a new process: the app-wide database holder has opened nothing yet.
        Field instance = V2LocalDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocalDatabaseHolder.stateFlow.k(null, InitialState.INSTANCE);
    }

    @After
    public void tearDown() throws Exception {
        for (Closeable server : servers) server.close();
    }

    @Test
    public void firstScreenShowsTopBarTabsAndWorkStart() throws Exception {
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
        clickable(find(root, "소리 켜짐")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(root, "소리 꺼짐"));
        assertNull(find(root, "소리 켜짐"));
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(context.getSharedPreferences("good_good_v2_user_settings", 0).getBoolean("sound_enabled", true));
    }

    @Test
    public void databaseThatCannotOpenShowsTheNotice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A directory where the database file belongs: the database cannot open.
        File database = context.getDatabasePath("good-good-driver-v2.db");
        assertTrue(database.mkdirs() && new File(database, "x").createNewFile());
        String screen = StartMain.screenText(start().findViewById(android.R.id.content));
        assertTrue(screen, screen.contains("앱 저장 내용을 열 수 없습니다."));
        assertTrue(screen, screen.contains("V2_DB_OPEN_FAILED"));
        assertFalse(screen, screen.contains("눌러서 콜 받기"));
    }

    private static Activity start() throws Exception {
        Activity activity = Robolectric.buildActivity(StartMain.mainActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    private static View clickable(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }
}
