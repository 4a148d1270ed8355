// Stands in for androidx.compose.foundation.layout.Arrangement.spacedBy under another name.
package app.layout;

public final class ShapeDefaults {
    public static u.g_2 spacing(float space) {
        return u.i_2.g(space);
    }
}
