/*
 * Immutable longitude/latitude pair with value equality; isValid rejects points outside the WGS84
 * bounds and the (0, 0) origin.
 */
package app.pririmex;

public final class Coordinate {
    public final double longitude;
    public final double latitude;

    public Coordinate(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    // Valid when inside the WGS84 range and not the (0, 0) placeholder.
    public final boolean isValid() {
        double longitude = this.longitude;
        if (-180.0d <= longitude && longitude <= 180.0d) {
            double latitude = this.latitude;
            // NaN in either axis fails every range comparison and falls through to false. For
            // example, (126.9, 37.5) passes, (0.0, 37.5) passes because only one axis is zero, and
            // (0, 0) fails.
            if (-90.0d <= latitude && latitude <= 90.0d && (longitude != 0.0d || latitude != 0.0d)) {
                return true;
            }
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Coordinate)) {
            return false;
        }
        Coordinate coordinate = (Coordinate) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode below.
        return Double.compare(this.longitude, coordinate.longitude) == 0 && Double.compare(this.latitude, coordinate.latitude) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.latitude) + (Double.hashCode(this.longitude) * 31);
    }

    public final String toString() {
        return "Coordinate(longitude=" + this.longitude + ", latitude=" + this.latitude + ")";
    }
}
