/*
 * Immutable latitude/longitude pair whose constructor rejects NaN, infinities, out-of-range
 * degrees and the exact origin, so every instance holds a usable coordinate; equality and hashing
 * go through the raw double values.
 */
package app.order;

public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Math.abs(NaN) <= MAX_VALUE is false, so NaN and infinities fail here; latitude 91.0
        // fails the upper bound and throws before longitude is checked.
        if (!(Math.abs(latitude) <= Double.MAX_VALUE) || !(-90.0d <= latitude) || !(latitude <= 90.0d)) {
            throw new IllegalArgumentException("위도는 -90도 이상 90도 이하여야 합니다.");
        } else if (!(Math.abs(longitude) <= Double.MAX_VALUE) || !(-180.0d <= longitude) || !(longitude <= 180.0d)) {
            throw new IllegalArgumentException("경도는 -180도 이상 180도 이하여야 합니다.");
        } else if (latitude == 0.0d && longitude == 0.0d) {
            // -0.0 == 0.0 is true, so (-0.0, 0.0) is rejected as well.
            throw new IllegalArgumentException("(0, 0)은 유효한 운행 좌표로 사용하지 않습니다.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeoPoint)) return false;
        GeoPoint geoPoint = (GeoPoint) other;
        return Double.compare(this.latitude, geoPoint.latitude) == 0 && Double.compare(this.longitude, geoPoint.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        return "GeoPoint(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
