// Stands in for material3's separator metrics (dp): line thickness and the space above and below it.
package items;

public final class Metrics {
    public static final float thickness = 1f;
    public static final float verticalPadding = 8f;
}
