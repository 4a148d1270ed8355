package com.galletix.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import keystore.AndroidKeyStoreProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.AppUpdateServer;
import stubserver.BackendServer;
import stubserver.SisdProviderServer;

/**
 * The app's start on this machine: MainActivity under Robolectric, with the host's stand-ins set up
 * and the stand-in servers on 127.0.0.1; prints the text of the screen's views (buttons in brackets).
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Test
    public void start() throws Exception {
        List<Closeable> servers = startServers();
        try {
            Activity activity = Robolectric.buildActivity(mainActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(screenText(activity.findViewById(android.R.id.content)));
        } finally {
            for (Closeable server : servers) server.close();
        }
    }

    /** The stand-ins of the device (AndroidKeyStore) and the servers the app talks to, pointed at by their settings. */
    static List<Closeable> startServers() throws Exception {
        AndroidKeyStoreProvider.install();
        List<Closeable> servers = new ArrayList<>();
        SisdProviderServer provider = new SisdProviderServer(new ArrayList<>());
        servers.add(provider);
        System.setProperty("sisd.host", "127.0.0.1");
        for (String endpoint : new String[] {"KOREA", "WOORI"}) System.setProperty("sisd.port." + endpoint, String.valueOf(provider.port()));
        BackendServer backend = BackendServer.start();
        servers.add(backend);
        System.setProperty("backend.url", backend.url());
        AppUpdateServer update = AppUpdateServer.start();
        servers.add(update);
        System.setProperty("update.host", update.host);
        HttpsURLConnection.setDefaultSSLSocketFactory(update.clientContext.getSocketFactory());
        return servers;
    }

    /** Found by name so the test tree builds while MainActivity is still out of the build. */
    @SuppressWarnings("unchecked")
    static Class<Activity> mainActivity() throws ClassNotFoundException {
        return (Class<Activity>) Class.forName("com.galletix.driver.MainActivity");
    }

    /** The screen as text: one line per shown text, a clickable one in brackets. */
    static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            out.append(takesClicks(view) ? "[" + text + "]" : text).append('\n');
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    private static boolean takesClicks(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.isClickable()) return true;
        return false;
    }

    /** The first shown view whose text is the given text, or null. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The view that takes the click for this one: itself or its nearest clickable parent. */
    public static View clickable(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }

    /** Clicks the shown text and lets the main looper run; fails, showing the screen, when the text is not shown. */
    static void click(View root, String text) {
        View view = find(root, text);
        org.junit.Assert.assertNotNull(screenText(root), view);
        clickable(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Looks for the text up to the given number of times, 50 ms apart, running the main looper between looks. */
    static TextView waitFor(View root, String text, int tries) throws InterruptedException {
        for (int i = 0; i < tries && find(root, text) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return find(root, text);
    }
}
