// Stands in for an unnamed library step that takes a Context (VectorConverters kind 28, which nothing calls); it has nothing to do here.
package g3;

import android.content.Context;

public final class r_2 {
    private r_2() {}

    public static void l(Context context) {}
}
