/*
 * Round-trips settings through SettingsStore and reads them back with a second instance on the
 * same Robolectric preferences. It then checks the fallbacks: an interval of 7.0 is refused and
 * reads as 15.0, even when written straight into preferences. An unaccepted alert sound name reads
 * as SOUND_1 and a null text size name as STANDARD. A malformed navigation package is refused,
 * while null removes the key. The last test pins the fixed timeout set and the interval option
 * list.
 */
package app.orderalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsWrittenAreReadBackByANewStore() {
        SettingsStore first = new SettingsStore(context);
        assertTrue(first.setInterval("list_distance", 5.0));
        // A null interval is accepted and reads back as null rather than as a number.
        assertTrue(first.setInterval("auto_distance", null));
        assertTrue(first.setNavigationPackage("com.example.maps"));
        // Sound, alert sound and text size are written straight into preferences, with the enums
        // stored by name().
        first.prefs.edit().putBoolean("sound_enabled", false).putString("alert_sound", AlertSound.SOUND_3.name())
                .putString("list_text_size", TextSize.LARGE.name()).commit();

        SettingsStore second = new SettingsStore(context);
        assertEquals(Double.valueOf(5.0), second.getInterval("list_distance"));
        assertNull(second.getInterval("auto_distance"));
        assertEquals(AlertSound.SOUND_3, second.getAlertSound());
        assertEquals(TextSize.LARGE, TextSize.fromName(second.prefs.getString("list_text_size", null)));
        assertEquals("com.example.maps", second.prefs.getString("navigation_package", null));
        assertFalse(second.isSoundEnabled());
    }

    @Test
    public void unknownOrRefusedValuesFallBack() {
        SettingsStore store = new SettingsStore(context);
        assertFalse(store.setInterval("list_distance", 7.0));
        assertEquals(Double.valueOf(15.0), store.getInterval("list_distance"));
        // Writing the refused 7.0 directly into preferences still reads as 15.0, and an alert
        // sound name the store does not accept reads as SOUND_1.
        store.prefs.edit().putString("list_distance", "7.0").putString("alert_sound", "LOUDEST").commit();
        assertEquals(Double.valueOf(15.0), store.getInterval("list_distance"));
        assertEquals(AlertSound.SOUND_1, store.getAlertSound());
        assertEquals(TextSize.STANDARD, TextSize.fromName(null));
        // A value containing spaces is refused as a package name, while null is accepted and
        // leaves no navigation_package key.
        assertFalse(store.setNavigationPackage("not a package"));
        assertTrue(store.setNavigationPackage(null));
        assertFalse(store.prefs.contains("navigation_package"));
    }

    @Test
    public void fareStepsAndTrackingSecondsAreTheFixedOptions() {
        // VALID_TIMEOUTS holds 15000 but not 12000, and IntervalOptions.options is exactly 10 to
        // 60 in steps of 10, so containsOption rejects 45, which falls between two steps.
        assertTrue(SettingsStore.VALID_TIMEOUTS.contains(15000L));
        assertFalse(SettingsStore.VALID_TIMEOUTS.contains(12000L));
        assertEquals(List.of(10, 20, 30, 40, 50, 60), IntervalOptions.options);
        assertFalse(IntervalOptions.containsOption(45));
    }
}
