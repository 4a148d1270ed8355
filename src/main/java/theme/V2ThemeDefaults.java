package theme;

import components.ColorSchemeFactory;
import components.SchemeColors;
import composable.ContentLambda;
import composable.ContentLambdas;
import graphics.ColorFactory;
import runtime.ComposeHelpers;
import runtime.ComposerHost;
import runtime.RestartScope;
import runtime.StaticLocal;
import tokens.MaterialTokens;

/**
 * Light and dark palettes, plus the composable that provides one of them together with a matching
 * color scheme.
 */
public abstract class V2ThemeDefaults {
    public static final StaticLocal LocalPalette;
    public static final V2Palette lightPalette;
    public static final V2Palette darkPalette;

    static {
        lightPalette = new V2Palette(ColorFactory.ofLong(4293980400L),
                ColorFactory.ofLong(4294967295L),
                ColorFactory.ofLong(4278190080L),
                ColorFactory.ofLong(4293256677L),
                ColorFactory.ofLong(4287664272L),
                ColorFactory.ofLong(4294967295L),
                ColorFactory.ofLong(4294967295L),
                ColorFactory.ofLong(4294735199L),
                ColorFactory.ofLong(4289930782L));
        darkPalette = new V2Palette(ColorFactory.ofLong(4279976517L),
                ColorFactory.ofLong(4279244569L),
                ColorFactory.ofLong(4293390576L),
                ColorFactory.ofLong(4286091412L),
                ColorFactory.ofLong(4289708226L),
                ColorFactory.ofLong(4279903270L),
                ColorFactory.ofLong(4280694328L),
                ColorFactory.ofLong(4285715667L),
                ColorFactory.ofLong(4294948011L));
        // LocalPalette's default returns lightPalette through provider variant 0. Code outside
        // provideTheme therefore sees the light palette.
        LocalPalette = new StaticLocal(new DefaultLocalProvider(0));
    }

    public static final void provideTheme(
            boolean dark,
            ContentLambda content,
            ComposerHost composer,
            int changed) {
        composer.startGroup(-1636348672);
        // Marks dark as changed with 4 or as unchanged with 2, then merges in the caller's changed
        // bits.
        int dirty = (composer.changedFlag(dark) ? 4 : 2) | changed;
        // Masked with 0x13, 18 means 16 came from the caller and dark is unchanged, so the body
        // may be skipped. With dark changed, dirty is 20 and masks to 16, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            V2Palette palette;
            if (dark) {
                palette = darkPalette;
            } else {
                palette = lightPalette;
            }
            SchemeColors colors;
            // Dark builds the full scheme by hand, with Material tokens for the roles the palette
            // lacks. Light uses the factory.
            if (dark) {
                long warmPaper = V2Colors.warmPaper;
                long white = V2Colors.white;
                long ivory = V2Colors.ivory;
                long deepInk = ColorFactory.ofLong(4279706922L);
                long paperColor = palette.warmPaper;
                long inkColor = palette.ink;
                long surfaceColor = palette.surface;
                long errorColor = palette.error;
                StaticLocal enabledLocal = ColorSchemeFactory.enabledLocal;
                colors = new SchemeColors(warmPaper, white,
                        MaterialTokens.primaryContainer, MaterialTokens.onPrimaryContainer,
                        MaterialTokens.inversePrimary, ivory, deepInk,
                        MaterialTokens.secondaryContainer, MaterialTokens.onSecondaryContainer,
                        MaterialTokens.tertiary, MaterialTokens.onTertiary,
                        MaterialTokens.tertiaryContainer, MaterialTokens.onTertiaryContainer,
                        paperColor, inkColor, surfaceColor, inkColor,
                        MaterialTokens.surfaceVariant, MaterialTokens.onSurfaceVariant, warmPaper,
                        MaterialTokens.inverseSurface, MaterialTokens.inverseOnSurface, errorColor,
                        MaterialTokens.onError, MaterialTokens.errorContainer, MaterialTokens.onErrorContainer,
                        MaterialTokens.outline, MaterialTokens.outlineVariant, MaterialTokens.scrim,
                        MaterialTokens.surfaceBright, MaterialTokens.surfaceDim,
                        MaterialTokens.surfaceContainer, MaterialTokens.surfaceContainerHigh,
                        MaterialTokens.surfaceContainerHighest, MaterialTokens.surfaceContainerLow,
                        MaterialTokens.surfaceContainerLowest,
                        MaterialTokens.primaryFixed, MaterialTokens.primaryFixedDim,
                        MaterialTokens.onPrimaryFixed, MaterialTokens.onPrimaryFixedVariant,
                        MaterialTokens.secondaryFixed, MaterialTokens.secondaryFixedDim,
                        MaterialTokens.onSecondaryFixed, MaterialTokens.onSecondaryFixedVariant,
                        MaterialTokens.tertiaryFixed, MaterialTokens.tertiaryFixedDim,
                        MaterialTokens.onTertiaryFixed, MaterialTokens.onTertiaryFixedVariant);
            } else {
                long warmPaper = V2Colors.warmPaper;
                long white = V2Colors.white;
                long ivory = V2Colors.ivory;
                long deepInk = ColorFactory.ofLong(4279706922L);
                long paperColor = palette.warmPaper;
                long inkColor = palette.ink;
                colors = ColorSchemeFactory.create(warmPaper, white, ivory, deepInk, paperColor, inkColor,
                        palette.surface, inkColor, palette.error, -4317284);
            }
            // Content sees the palette through LocalPalette and the built scheme through
            // PaletteContent.
            ComposeHelpers.provide(LocalPalette.provides(palette),
                    ContentLambdas.rememberLambda(-146804288, new PaletteContent(0, colors, content), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope reruns provideTheme through ThemeContent variant 0 with the same dark
        // flag and content.
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            scope.restartAction = new ThemeContent(dark, content, changed, 0);
        }
    }

    // The palette's colours as the screens ask for them.
    public static long errorColor(ComposerHost composer) {
        return V2Colors.getError(composer);
    }

    public static long mutedColor(ComposerHost composer) {
        return V2Colors.getMuted(composer);
    }

    public static long gridColor(ComposerHost composer) {
        return V2Colors.getGrid(composer);
    }
}
