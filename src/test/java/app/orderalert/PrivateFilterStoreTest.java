/*
 * Exercises PrivateFilterStore through SettingsStore instances over the same Robolectric
 * preferences. An update must survive a reload, while the stored string starts with v1: and holds
 * none of the place names as plain text. A corrupted stored string must clear the filters and
 * leave a reset notice pending. Plaintext filter keys must be moved into the encrypted entry and
 * then removed. Each read goes through a newly built SettingsStore, so what is checked is what the
 * preferences hold.
 */
package app.orderalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivateFilterStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The encrypted entry relies on the keystore provider installed here before each test.
     */
    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    /**
     * Builds a ten-slot destination list with empty strings everywhere but slot 0. For example,
     * saved("역삼역") gives 역삼역 followed by nine empty strings, the shape the reloaded settings are
     * compared against.
     */
    private static ArrayList<String> saved(String first) {
        ArrayList<String> places = new ArrayList<>(Collections.nCopies(10, ""));
        places.set(0, first);
        return places;
    }

    @Test
    public void filtersSurviveAReloadEncrypted() {
        PrivateFilterStore store = new SettingsStore(context).placeFilters;
        // update is handed a function from the current settings to the new ones, and copy receives
        // the new field values plus an int mask. The test requires update to return true.
        assertTrue(store.update(filters -> PrivateFilterSettings.copy((PrivateFilterSettings) filters,
                "해운대구", "강남구 서초구", null, saved("역삼역"), false, 4 | 16)));

        PrivateFilterSettings reloaded = new SettingsStore(context).placeFilters.read();
        // The third field, passed to copy as null, is expected back as an empty string.
        assertEquals(new PrivateFilterSettings("해운대구", "강남구 서초구", "", saved("역삼역"), false), reloaded);
        String stored = store.prefs.getString("encrypted_private_filters", null);
        assertTrue(stored.startsWith("v1:"));
        // None of the four place names may appear in the stored string, so the names are not kept
        // there as plain text.
        for (String place : List.of("해운대구", "강남구", "서초구", "역삼역")) {
            assertFalse(stored.contains(place));
        }
    }

    @Test
    public void anUnreadableStoredValueResetsTheFiltersWithTheNotice() {
        PrivateFilterStore store = new SettingsStore(context).placeFilters;
        assertTrue(store.update(filters -> PrivateFilterSettings.copy((PrivateFilterSettings) filters,
                "해운대구", null, null, null, false, 2 | 4 | 8 | 16)));
        String stored = store.prefs.getString("encrypted_private_filters", null);
        // Replacing the last four characters with AAAA damages the stored value, so reading it
        // back is expected to fail.
        store.prefs.edit().putString("encrypted_private_filters", stored.substring(0, stored.length() - 4) + "AAAA").commit();

        // The unreadable entry is expected to clear the filters and mark the reset notice pending,
        // both in the settings and in preferences. It is also expected to remove
        // encrypted_private_filters.
        PrivateFilterSettings reset = new SettingsStore(context).placeFilters.read();
        assertEquals("", reset.excludedPlaces);
        assertTrue(reset.resetNoticePending);
        assertTrue(store.prefs.getBoolean("private_filter_reset_notice_pending", false));
        assertFalse(store.prefs.contains("encrypted_private_filters"));
    }

    @Test
    public void oldPlaintextFiltersAreMovedIntoTheEncryptedEntry() {
        SharedPreferences prefs = new SettingsStore(context).prefs;
        // Writes filters under separate plaintext keys, list_excluded_places and
        // saved_destination_3, for read to move.
        prefs.edit().putString("list_excluded_places", "해운대구").putString("saved_destination_3", "서면").commit();

        PrivateFilterSettings migrated = new SettingsStore(context).placeFilters.read();
        assertEquals("해운대구", migrated.excludedPlaces);
        // The key saved_destination_3 lands at index 3 of savedDestinationPlaces.
        assertEquals("서면", migrated.savedDestinationPlaces.get(3));
        // Once read has run, the plaintext keys are gone, yet a read from another store returns
        // equal settings, so the migrated values are found without the old keys.
        assertFalse(prefs.contains("list_excluded_places"));
        assertFalse(prefs.contains("saved_destination_3"));
        assertEquals(migrated, new SettingsStore(context).placeFilters.read());
    }
}
