// Stands in for androidx.compose.ui.graphics.ColorKt's Color(r, g, b, a, colorSpace): sRGB (id 0) packs ARGB8888 high,
// any other space packs half-float components, a 10-bit alpha and the space id.
package app.graphics;

import android.util.Half;

public final class ColorConverter {
    public static long toColor(float r, float g, float b, float alpha, app.color.ColorSpace space) {
        if (space.id == 0) {
            int argb = (Math.round(clamp(alpha) * 255) << 24) | (Math.round(clamp(r) * 255) << 16) | (Math.round(clamp(g) * 255) << 8)
                    | Math.round(clamp(b) * 255);
            return androidx.compose.ui.graphics.ColorKt.Color(argb);
        }
        return ((Half.toHalf(r) & 0xffffL) << 48) | ((Half.toHalf(g) & 0xffffL) << 32) | ((Half.toHalf(b) & 0xffffL) << 16)
                | ((long) Math.round(clamp(alpha) * 1023) << 6) | (space.id & 0x3f);
    }

    static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
