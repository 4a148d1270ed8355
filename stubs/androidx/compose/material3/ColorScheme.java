// Stands in for androidx.compose.material3.ColorScheme: the 48 colour roles in material3's order, as packed colours.
package androidx.compose.material3;

import androidx.compose.ui.graphics.ColorKt;

public class ColorScheme {
    static final long[] LIGHT = {
        0xFF6750A4L, 0xFFFFFFFFL, 0xFFEADDFFL, 0xFF21005DL, 0xFFD0BCFFL, 0xFF625B71L, 0xFFFFFFFFL, 0xFFE8DEF8L,
        0xFF1D192BL, 0xFF7D5260L, 0xFFFFFFFFL, 0xFFFFD8E4L, 0xFF31111DL, 0xFFFEF7FFL, 0xFF1D1B20L, 0xFFFEF7FFL,
        0xFF1D1B20L, 0xFFE7E0ECL, 0xFF49454FL, 0xFF6750A4L, 0xFF322F35L, 0xFFF5EFF7L, 0xFFB3261EL, 0xFFFFFFFFL,
        0xFFF9DEDCL, 0xFF410E0BL, 0xFF79747EL, 0xFFCAC4D0L, 0xFF000000L, 0xFFFEF7FFL, 0xFFDED8E1L, 0xFFF3EDF7L,
        0xFFECE6F0L, 0xFFE6E0E9L, 0xFFF7F2FAL, 0xFFFFFFFFL, 0xFFEADDFFL, 0xFFD0BCFFL, 0xFF21005DL, 0xFF4F378BL,
        0xFFE8DEF8L, 0xFFCCC2DCL, 0xFF1D192BL, 0xFF4A4458L, 0xFFFFD8E4L, 0xFFEFB8C8L, 0xFF31111DL, 0xFF633B48L};

    /** primary, onPrimary, ... onTertiaryFixedVariant, as packed colours. */
    public final long[] roles;

    /**
     * material3's ColorScheme takes each role as its own parameter; here one array, rejected
     * unless its length is 48, is kept as passed.
     */
    public ColorScheme(long... roles) {
        if (roles.length != LIGHT.length) throw new IllegalArgumentException("48 colour roles expected");
        this.roles = roles;
    }

    public long getPrimary() {
        return roles[0];
    }

    public long getOnPrimary() {
        return roles[1];
    }

    public long getBackground() {
        return roles[13];
    }

    public long getOnBackground() {
        return roles[14];
    }

    public long getSurface() {
        return roles[15];
    }

    public long getOnSurface() {
        return roles[16];
    }

    public long getError() {
        return roles[22];
    }

    /** lightColorScheme: roles whose bit in defaults is set keep material3's light baseline. */
    public static long[] light(int[] indices, long[] given, int defaults) {
        long[] roles = new long[LIGHT.length];
        for (int i = 0; i < roles.length; i++) roles[i] = ColorKt.Color(LIGHT[i]);
        for (int i = 0; i < indices.length; i++) {
            if ((defaults & (1 << indices[i])) == 0) roles[indices[i]] = given[i];
        }
        roles[19] = roles[0];
        return roles;
    }
}
