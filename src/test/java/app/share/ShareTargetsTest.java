/*
 * Checks that a text-processing activity registered for plain-text PROCESS_TEXT becomes one menu
 * entry between two separators, that an empty selection adds nothing, and that clicking the entry
 * starts that activity with the selection as read-only text and then closes the menu through the
 * scope it is given.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import org.robolectric.Robolectric;
import contextmenu.MenuItem;
import contextmenu.MenuSeparator;
import menu.ContextMenuBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ShareTargetsTest {
    /**
     * Packs a selection into one long, with start in the high 32 bits and end in the low 32. The
     * mask keeps a negative end from sign-extending over the start; range(11, 6), for example, is
     * 11 shifted left 32, ORed with 6.
     */
    private static long range(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    @Test
    public void processTextTargetSendsTheSelectedTextAndClosesTheMenu() {
        // the text field's context: an activity
        android.app.Activity context = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = context.getPackageName();
        info.activityInfo.name = "com.example.Translate";
        info.nonLocalizedLabel = "Translate";
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.intent.action.PROCESS_TEXT").setType("text/plain"), info);

        ContextMenuBuilder collapsed = new ContextMenuBuilder();
        // Start and end both 3 make an empty selection, for which the test expects no items at
        // all, not even separators.
        ShareTargets.addShareTargets(collapsed, context, true, "hello world", range(3, 3));
        assertTrue(collapsed.items.isEmpty());

        ContextMenuBuilder builder = new ContextMenuBuilder();
        // selected backwards: end before start
        ShareTargets.addShareTargets(builder, context, true, "hello world", range(11, 6));
        assertEquals(3, builder.items.size());
        assertEquals(MenuSeparator.INSTANCE, builder.items.get(0));
        assertEquals(MenuSeparator.INSTANCE, builder.items.get(2));
        MenuItem item = (MenuItem) builder.items.get(1);
        assertEquals("Translate", item.label);

        boolean[] closed = {false};
        // The scope passed in only records that it was called, which is how the test sees the menu
        // ask to close.
        item.onClick.invoke((contextmenu.MenuScope) () -> closed[0] = true);
        Intent started = Shadows.shadowOf(context).getNextStartedActivity();
        assertEquals("android.intent.action.PROCESS_TEXT", started.getAction());
        // Start 11 and end 6 select characters 6 to 10 of "hello world", so "world" is expected
        // even though the end comes before the start.
        assertEquals("world", started.getStringExtra("android.intent.extra.PROCESS_TEXT"));
        assertTrue(started.getBooleanExtra("android.intent.extra.PROCESS_TEXT_READONLY", false));
        assertEquals("com.example.Translate", started.getComponent().getClassName());
        assertTrue(closed[0]);
    }
}
