// Stands in for androidx.compose.foundation.layout.Arrangement under another name.
package lib.layout;

public final class Arrangements {
    public static final u.b_2 horizontalArrangement = u.i_2.a;

    public static u.g_2 spacedBy(float space) {
        return u.i_2.g(space);
    }
}
