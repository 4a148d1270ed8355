// Stands in for material3's shape defaults holder (corner size, dp).
package components;

public final class Sizes {
    public static final float defaultSize = 4f;
}
