// Stands in for androidx.compose.foundation.layout.Arrangement.spacedBy and Arrangement.Top under other names.
package app.layout;

public final class ShapeDefaults {
    public static final u.d_2 defaultShape = u.i_2.c;

    public static u.g_2 spacing(float space) {
        return u.i_2.g(space);
    }
}
