package app.orderalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.order.Order;
import app.order.OrderStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PlaceMatcherTest {
    private static Order order(String startShort, String startFull, String endShort, String endFull) {
        return new Order("1", null, "KOREA", "100", OrderStatus.NEW, null, startShort, endShort, startFull, endFull,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
    }

    private static boolean excluded(Order order, String excludedPlaces) {
        List patterns = PlaceMatcher.parsePlaces(excludedPlaces);
        return PlaceMatcher.anyPlaceMatches(new ArrayList(Arrays.asList(order.startShort, order.startFull)), patterns)
                || PlaceMatcher.anyPlaceMatches(new ArrayList(Arrays.asList(order.endShort, order.endFull)), patterns);
    }

    @Test
    public void anOrderStartingOrEndingAtAnExcludedPlaceIsMatched() {
        String excludedPlaces = "서울특별시강남구, 해운대구";
        assertTrue(excluded(order("서울 강남구", "서울 강남구 역삼동", "분당", "성남시 분당구"), excludedPlaces));
        assertTrue(excluded(order("수원", "수원시 팔달구", "해운대구", "부산 해운대구 우동"), excludedPlaces));
        assertFalse(excluded(order("수원", "수원시 팔달구", "분당", "성남시 분당구"), excludedPlaces));
    }

    @Test
    public void placesAreSplitTrimmedClippedAndCompared() {
        assertEquals(List.of("강남구", "서초구", "송파구"), PlaceMatcher.parsePlaces(" 강남구,서초구\n\t송파구, "));
        assertEquals("서울강남구", PlaceMatcher.normalizeName("서울특별시 강남-구"));
        assertTrue(PlaceMatcher.samePlaces("강남구, 서초구", "강남구 서초구"));
        assertEquals(300, PlaceMatcher.clipLabel("가".repeat(400)).length());
        assertEquals("a b", PlaceMatcher.clipPlaceName("a\u0000b"));
        assertTrue(PlaceMatcher.anyPlaceMatches(new ArrayList(), List.of()));
        assertFalse(PlaceMatcher.anyPlaceMatches(new ArrayList(), List.of("강남구")));
    }

    @Test
    public void aDistrictOfTheMergedCityMatchesTheSameDistrictUnderTheOldCityName() {
        Order order = order("북구(전남광주통합특별시)", "전남광주통합특별시 북구 운암동", "수원", "수원시 팔달구");
        assertTrue(excluded(order, "북구(광주광역시)"));
        assertFalse(excluded(order, "남구(광주광역시)"));
    }
}
