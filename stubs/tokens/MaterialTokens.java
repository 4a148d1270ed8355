// Stands in for androidx.compose.material3.tokens.ColorDarkTokens: material3's dark baseline roles.
package tokens;

import static androidx.compose.ui.graphics.ColorKt.Color;

/**
 * Only some dark roles are here: ColorDarkTokens also defines primary, onPrimary, secondary,
 * background, surface, error and more, which this stub leaves out.
 */
public final class MaterialTokens {
    public static final long primaryContainer = Color(0xFF4F378BL);
    public static final long onPrimaryContainer = Color(0xFFEADDFFL);
    public static final long inversePrimary = Color(0xFF6750A4L);
    public static final long secondaryContainer = Color(0xFF4A4458L);
    public static final long onSecondaryContainer = Color(0xFFE8DEF8L);
    public static final long tertiary = Color(0xFFEFB8C8L);
    public static final long onTertiary = Color(0xFF492532L);
    public static final long tertiaryContainer = Color(0xFF633B48L);
    public static final long onTertiaryContainer = Color(0xFFFFD8E4L);
    public static final long surfaceVariant = Color(0xFF49454FL);
    public static final long onSurfaceVariant = Color(0xFFCAC4D0L);
    public static final long inverseSurface = Color(0xFFE6E0E9L);
    public static final long inverseOnSurface = Color(0xFF322F35L);
    public static final long onError = Color(0xFF601410L);
    public static final long errorContainer = Color(0xFF8C1D18L);
    public static final long onErrorContainer = Color(0xFFF9DEDCL);
    public static final long outline = Color(0xFF938F99L);
    public static final long outlineVariant = Color(0xFF49454FL);
    public static final long scrim = Color(0xFF000000L);
    public static final long surfaceBright = Color(0xFF3B383EL);
    public static final long surfaceDim = Color(0xFF141218L);
    public static final long surfaceContainer = Color(0xFF211F26L);
    public static final long surfaceContainerHigh = Color(0xFF2B2930L);
    public static final long surfaceContainerHighest = Color(0xFF36343BL);
    public static final long surfaceContainerLow = Color(0xFF1D1B20L);
    public static final long surfaceContainerLowest = Color(0xFF0F0D13L);
    public static final long primaryFixed = Color(0xFFEADDFFL);
    public static final long primaryFixedDim = Color(0xFFD0BCFFL);
    public static final long onPrimaryFixed = Color(0xFF21005DL);
    public static final long onPrimaryFixedVariant = Color(0xFF4F378BL);
    public static final long secondaryFixed = Color(0xFFE8DEF8L);
    public static final long secondaryFixedDim = Color(0xFFCCC2DCL);
    public static final long onSecondaryFixed = Color(0xFF1D192BL);
    public static final long onSecondaryFixedVariant = Color(0xFF4A4458L);
    public static final long tertiaryFixed = Color(0xFFFFD8E4L);
    public static final long tertiaryFixedDim = Color(0xFFEFB8C8L);
    public static final long onTertiaryFixed = Color(0xFF31111DL);
    public static final long onTertiaryFixedVariant = Color(0xFF633B48L);
}
