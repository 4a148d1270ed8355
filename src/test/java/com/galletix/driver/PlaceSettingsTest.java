/*
 * Robolectric tests of the place settings opened from the menu and of the region picker they open.
 * Each test opens the settings on a fresh main screen, acts on fields and buttons found by their
 * visible text, and reads the result back from PrivateFilterStore, so the stored filters are
 * checked as well as the screen. A field is reached through its label: type sets the text of the
 * label parent's second child. all collects every TextView with exactly the given text, so a test
 * can pick one of several views that share a label.
 */
package com.galletix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.orderalert.PrivateFilterSettings;
import app.orderalert.PrivateFilterStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The place settings and the region picker, opened from the menu's settings. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSettingsTest extends AppScreenTest {
    /**
     * The origin field's help text, used as the label to find that field.
     */
    private static final String ORIGIN_NOTE = "입력한 곳 중 하나와 출발 주소가 맞는 콜만 목록과 다음 확정 모드에 표시됩니다.";

    @Test
    public void regionsChosenInThePickerBecomeOriginAndDestinationPlaces() throws Exception {
        View root = openSettings();
        // The first region-select button belongs to origin places; the second and third are used
        // for destination and excluded places.
        click(all(root, "지역 선택").get(0));
        // The picker lists the first region's districts; two of them are chosen.
        click(StartMain.find(root, "서울 강남구"));
        click(StartMain.find(root, "서울 송파구"));
        // The picker's own select button applies the choices; the stored value joins region and
        // district with a middle dot and separates entries with commas.
        click(StartMain.find(root, "지역 선택"));
        assertEquals("서울·강남구,서울·송파구", stored().originPlaces);
        assertNotNull(StartMain.find(root, "서울·강남구,서울·송파구"));

        // A search lists the matching districts and localities of every region.
        click(all(root, "지역 선택").get(1));
        // The picker's search field is found by its "서울" label.
        type(StartMain.find(root, "서울"), "해운대");
        // The results include localities as well as districts.
        assertNotNull(StartMain.find(root, "부산 해운대구 지역1"));
        click(StartMain.find(root, "부산 해운대구"));
        click(StartMain.find(root, "지역 선택"));
        assertEquals("부산·해운대구", stored().destinationPlaces);
        assertNotNull(StartMain.find(root, "부산·해운대구"));
    }

    @Test
    public void excludedPlacesAndTheirScopeAreStored() throws Exception {
        View root = openSettings();
        click(all(root, "지역 선택").get(2));
        // Choosing a region's whole entry stores just the region name.
        click(StartMain.find(root, "서울 전체"));
        click(StartMain.find(root, "지역 선택"));
        assertEquals("서울", stored().excludedPlaces);
        // The scope button writes to a separate settings key; choosing origin stores "ORIGIN".
        click(StartMain.find(root, "출발지"));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("ORIGIN", context.getSharedPreferences("good_good_v2_user_settings", 0).getString("list_excluded_place_scope", null));
        click(StartMain.find(root, "제외지 초기화"));
        // Clearing stores an empty string rather than null.
        assertEquals("", stored().excludedPlaces);
    }

    @Test
    public void savedDestinationIsSetUsedAndCleared() throws Exception {
        View root = openSettings();
        // The first slot's label; the settings above also show a "1" (simultaneous orders).
        List<View> ones = all(root, "1");
        type(ones.get(ones.size() - 1), "강남역");
        assertEquals("강남역", stored().savedDestinationPlaces.get(0));
        // The saved place's button makes it the destination.
        click(all(root, "강남역").get(1));
        assertEquals("강남역", stored().destinationPlaces);
        click(StartMain.find(root, "비우기"));
        assertEquals("", stored().savedDestinationPlaces.get(0));
        // Clearing the slot also removes its clear button.
        assertNull(StartMain.find(root, "비우기"));
    }

    @Test
    public void savedDestinationSurvivesTheSettingsDrawnAgainAndThePickersReturn() throws Exception {
        View root = openSettings();
        List<View> ones = all(root, "1");
        type(ones.get(ones.size() - 1), "부산역");
        // Closing and reopening the settings draws them again from storage.
        click(StartMain.find(root, "닫기"));
        click(StartMain.find(root, "설정"));
        assertEquals("부산역", stored().savedDestinationPlaces.get(0));
        click(all(root, "지역 선택").get(0));
        // Returning from the picker without choosing leaves the slot as it was.
        click(StartMain.find(root, "돌아가기"));
        assertEquals("부산역", stored().savedDestinationPlaces.get(0));
        ones = all(root, "1");
        // The field itself still shows the stored text, read through the same label-parent path.
        assertEquals("부산역", ((TextView) ((ViewGroup) ones.get(ones.size() - 1).getParent()).getChildAt(1)).getText().toString());
    }

    @Test
    public void placesAreHeldToTheCodesLimits() throws Exception {
        View root = openSettings();
        // An origin over 9000 characters is cut to the limit; the rule is shown under the field.
        type(StartMain.find(root, ORIGIN_NOTE), "가".repeat(9001));
        assertEquals(9000, stored().originPlaces.length());
        assertNotNull(StartMain.find(root, "띄어쓰기나 쉼표로 나눠 입력하세요. 두 글자 이상, 최대 30개까지 적용됩니다."));
        // A search term outside 2 to 30 characters finds nothing.
        click(all(root, "지역 선택").get(1));
        // "강남" sixteen times is 32 characters, over 30; the single "강" below is under 2, and both
        // show no results.
        type(StartMain.find(root, "서울"), "강남".repeat(16));
        assertNotNull(StartMain.screenText(root), StartMain.find(root, "검색 결과가 없습니다."));
        type(StartMain.find(root, "서울"), "강");
        assertNotNull(StartMain.find(root, "검색 결과가 없습니다."));
    }

    /** The main screen with the settings opened from the menu tab. */
    private static View openSettings() throws Exception {
        View root = MainScreenTest.start().findViewById(android.R.id.content);
        click(StartMain.find(root, "메뉴"));
        click(StartMain.find(root, "설정"));
        return root;
    }

    private static PrivateFilterSettings stored() {
        // A new store is built on each call, so each read returns what the screen last wrote.
        return new PrivateFilterStore(RuntimeEnvironment.getApplication()).read();
    }

    private static void click(View view) {
        // clickable gives the view that takes the click for a label; idling lets the click's
        // effect be drawn and stored before the next step.
        StartMain.clickable(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the text field whose label is the given view. */
    private static void type(View label, String text) {
        ((TextView) ((ViewGroup) label.getParent()).getChildAt(1)).setText(text);
        // Idling after setText lets the change reach the stored settings before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> all(View v, String text) {
        List<View> found = new ArrayList<>();
        // contentEquals compares the characters whatever the CharSequence type, so spanned text
        // matches too, but only exactly.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(all(((ViewGroup) v).getChildAt(i), text));
        return found;
    }
}
