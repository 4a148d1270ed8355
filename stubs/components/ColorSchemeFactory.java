// Stands in for androidx.compose.material3.ColorSchemeKt (lightColorScheme) and a material3 boolean local (default true).
package components;

import androidx.compose.material3.ColorSchemeKt;
import runtime.StaticLocal;

public final class ColorSchemeFactory {
    public static final StaticLocal enabledLocal = new StaticLocal((kotlin.jvm.functions.Function0<Object>) () -> Boolean.TRUE);

    public static SchemeColors create(long primary, long onPrimary, long secondary, long onSecondary, long background,
            long onBackground, long surface, long onSurface, long error, int defaults) {
        // Only nine roles are set, while material3's lightColorScheme also takes tertiary, outline
        // and more.
        return ColorSchemeKt.lightColorScheme(
                new long[] {primary, onPrimary, secondary, onSecondary, background, onBackground, surface, onSurface, error}, defaults);
    }
}
