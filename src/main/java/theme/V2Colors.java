package theme;

import graphics.ColorFactory;
import runtime.ComposerHost;

/**
 * Fixed colors are constants. Palette-backed colors are read from LocalPalette at the call site,
 * so they follow light or dark.
 */
public abstract class V2Colors {
    public static final long black = ColorFactory.ofLong(4278190080L);
    public static final long warmPaper = ColorFactory.ofLong(4294735199L);
    public static final long ivory = ColorFactory.ofLong(4294967040L);
    public static final long white = ColorFactory.ofLong(4294967295L);
    public static final long seaGlass = ColorFactory.ofLong(4293980400L);
    public static final long muted = ColorFactory.ofLong(4287664272L);
    /**
     * paleGreen holds the same value as warmPaper but is a separate constant, so changing one
     * leaves the other unchanged.
     */
    public static final long paleGreen = ColorFactory.ofLong(4294735199L);
    public static final long red = ColorFactory.ofLong(4294934272L);
    public static final long grey = ColorFactory.ofLong(4293980400L);
    public static final long peach = ColorFactory.ofLong(4294942880L);
    public static final int none = 0;
    public static final long TEXT_PRIMARY = black;
    public static final long BACKGROUND = seaGlass;

    public static long getBlack() {
        return black;
    }

    public static long getError(ComposerHost composer) {
        // Must run inside composition. Without a provider, this yields lightPalette's value from
        // the local's default.
        return ((V2Palette) composer.consume(V2ThemeDefaults.LocalPalette)).error;
    }

    public static long getGrid(ComposerHost composer) {
        return ((V2Palette) composer.consume(V2ThemeDefaults.LocalPalette)).grid;
    }

    public static long textColor(ComposerHost composer) {
        return ((V2Palette) composer.consume(V2ThemeDefaults.LocalPalette)).ink;
    }

    public static long getPeach() {
        return peach;
    }

    public static long getRed() {
        return red;
    }

    public static long getMuted(ComposerHost composer) {
        return ((V2Palette) composer.consume(V2ThemeDefaults.LocalPalette)).muted;
    }

    public static long textSecondary(ComposerHost composer) {
        return getMuted(composer);
    }

    public static long secondaryTextColor(ComposerHost composer) {
        return getMuted(composer);
    }

    public static long surface(ComposerHost composer) {
        return ((V2Palette) composer.consume(V2ThemeDefaults.LocalPalette)).surface;
    }
}
