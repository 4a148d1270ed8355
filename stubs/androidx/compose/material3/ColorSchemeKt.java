// Stands in for androidx.compose.material3.ColorSchemeKt: lightColorScheme and LocalColorScheme.
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;
import runtime.StaticLocal;

public final class ColorSchemeKt {
    public static final StaticLocal LocalColorScheme = new StaticLocal((Function0<Object>) () -> lightColorScheme(new long[0], -1));

    /** Indices of primary, onPrimary, secondary, onSecondary, background, onBackground, surface, onSurface, error. */
    static final int[] GIVEN = {0, 1, 5, 6, 13, 14, 15, 16, 22};

    /** lightColorScheme$default with those nine roles; a role whose bit in defaults is set keeps the baseline. */
    public static components.SchemeColors lightColorScheme(long[] given, int defaults) {
        long[] nine = new long[GIVEN.length];
        System.arraycopy(given, 0, nine, 0, Math.min(given.length, nine.length));
        return new components.SchemeColors(ColorScheme.light(GIVEN, nine, defaults));
    }

    public static ColorScheme current(androidx.compose.runtime.Composer composer) {
        return (ColorScheme) composer.consume(LocalColorScheme);
    }
}
