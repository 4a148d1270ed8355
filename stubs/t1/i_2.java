// Stands in for androidx.core.view.RoundedCornerCompat under its short name.
package t1;

import android.graphics.Point;

public final class i_2 {
    public final int position;
    public final int radius;
    public final Point center;

    public i_2(int position, int radius, Point center) {
        this.position = position;
        this.radius = radius;
        this.center = center;
    }
}
