/*
 * Checks that GeoPoint's constructor throws IllegalArgumentException for a NaN latitude, an
 * infinite longitude, a latitude beyond 90 and the pair (-0.0, 0.0), while an ordinary point keeps
 * its latitude exactly.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GeoPointTest {
    @Test
    public void refusesPointsThatAreNoPlace() {
        assertThrows(IllegalArgumentException.class, () -> new GeoPoint(Double.NaN, 127.0));
        assertThrows(IllegalArgumentException.class, () -> new GeoPoint(37.5, Double.POSITIVE_INFINITY));
        assertThrows(IllegalArgumentException.class, () -> new GeoPoint(91.0, 127.0));
        // Negative zero latitude with zero longitude is expected to be refused as well.
        assertThrows(IllegalArgumentException.class, () -> new GeoPoint(-0.0, 0.0));
        assertEquals(37.5, new GeoPoint(37.5, 127.0).latitude, 0.0);
    }
}
