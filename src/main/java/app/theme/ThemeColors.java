/*
 * Maps row colour roles onto the current theme: most read the composition's colour accessors, and
 * accent reads the palette from the LocalPalette composition local.
 */
package app.theme;

import runtime.ComposerHost;
import theme.V2Colors;
import theme.V2Palette;
import theme.V2ThemeDefaults;

/** The palette's colours under the names the notice and pending-call rows use. */
public final class ThemeColors {
    private ThemeColors() {}

    public static long cardBackground(ComposerHost composer) {
        return V2Colors.surface(composer);
    }

    public static long cardBorder(ComposerHost composer) {
        return V2Colors.getGrid(composer);
    }

    public static long primaryText(ComposerHost composer) {
        return V2Colors.textColor(composer);
    }

    public static long secondaryText(ComposerHost composer) {
        return V2Colors.getMuted(composer);
    }

    /**
     * Same colour as secondaryText; the two roles share getMuted, so changing one role means
     * changing its accessor here.
     */
    public static long mutedText(ComposerHost composer) {
        return V2Colors.getMuted(composer);
    }

    public static long accent(ComposerHost composer) {
        return ((V2Palette) composer.consume(V2ThemeDefaults.LocalPalette)).accent;
    }
}
