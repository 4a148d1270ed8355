// Stands in for androidx.compose.foundation.layout.Arrangement under a second short name.
package app.layout;

public final class i_2 {
    public static final u.b_2 a = u.i_2.a;
    public static final u.d_2 c = u.i_2.c;

    public static u.g_2 g(float space) {
        return u.i_2.g(space);
    }
}
