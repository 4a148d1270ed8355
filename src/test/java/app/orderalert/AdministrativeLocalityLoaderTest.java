/*
 * Loads every administrative locality through Robolectric's application and checks the total
 * count. It then picks the 강남구 district from RegionData's Seoul pairs and checks the localities
 * listed under it: there are 27 and the first token comes first. It also checks that the
 * district's own token is among RegionData.managedTokens.
 */
package app.orderalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdministrativeLocalityLoaderTest {
    @Test
    public void thePickedDistrictsLocalitiesComeBack() throws Exception {
        List localities = AdministrativeLocalityLoader.INSTANCE.loadLocalities(RuntimeEnvironment.getApplication());
        assertEquals(6190, localities.size());

        DistrictOption gangnam = null;
        // If no Seoul pair has locality 강남구, gangnam stays null and the loop below fails with
        // NullPointerException.
        for (DistrictOption option : RegionData.findPairs("서울")) {
            if (option.locality.equals("강남구")) gangnam = option;
        }
        List<String> tokens = new ArrayList<>();
        for (Object item : localities) {
            AdministrativeLocalityOption locality = (AdministrativeLocalityOption) item;
            // A locality belongs to the picked district when its region matches the option's
            // region and its district matches the option's locality field.
            if (locality.region.equals(gangnam.region) && locality.district.equals(gangnam.locality)) {
                tokens.add(locality.token);
            }
        }
        assertEquals(27, tokens.size());
        assertEquals("서울·강남구·지역1", tokens.get(0));
        assertTrue(RegionData.managedTokens.contains(gangnam.token));
    }
}
