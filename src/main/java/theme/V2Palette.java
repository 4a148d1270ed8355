package theme;

import graphics.ColorOps;
import util.HashUtils;

/**
 * The nine colors of one theme. equals, hashCode and toString all cover every field, in
 * declaration order.
 */
public final class V2Palette {
    public final long seaGlass;
    public final long warmPaper;
    public final long ink;
    public final long grid;
    public final long muted;
    public final long surface;
    public final long tableHeader;
    public final long accent;
    public final long error;

    /**
     * Arguments follow the field order, and the positional palettes in V2ThemeDefaults rely on it.
     */
    public V2Palette(long seaGlass, long warmPaper, long ink, long grid, long muted, long surface, long tableHeader, long accent, long error) {
        this.seaGlass = seaGlass;
        this.warmPaper = warmPaper;
        this.ink = ink;
        this.grid = grid;
        this.muted = muted;
        this.surface = surface;
        this.tableHeader = tableHeader;
        this.accent = accent;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof V2Palette)) {
            return false;
        }
        V2Palette v2Palette = (V2Palette) other;
        // Colors are compared with ColorOps.equals and checked in field order, and the first
        // mismatch ends the check.
        if (!ColorOps.equals(this.seaGlass, v2Palette.seaGlass)) {
            return false;
        }
        if (!ColorOps.equals(this.warmPaper, v2Palette.warmPaper)) {
            return false;
        }
        if (!ColorOps.equals(this.ink, v2Palette.ink)) {
            return false;
        }
        if (!ColorOps.equals(this.grid, v2Palette.grid)) {
            return false;
        }
        if (!ColorOps.equals(this.muted, v2Palette.muted)) {
            return false;
        }
        if (!ColorOps.equals(this.surface, v2Palette.surface)) {
            return false;
        }
        if (!ColorOps.equals(this.tableHeader, v2Palette.tableHeader)) {
            return false;
        }
        if (!ColorOps.equals(this.accent, v2Palette.accent)) {
            return false;
        }
        if (!ColorOps.equals(this.error, v2Palette.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int seed = ColorOps.hashSeed;
        // Folds each field in, in declaration order, then adds error last without the 31 factor. A
        // new field must be added to equals, hashCode and toString together.
        int hashCode = Long.hashCode(this.seaGlass) * 31;
        hashCode = HashUtils.combine(this.warmPaper, hashCode, 31);
        hashCode = HashUtils.combine(this.ink, hashCode, 31);
        hashCode = HashUtils.combine(this.grid, hashCode, 31);
        hashCode = HashUtils.combine(this.muted, hashCode, 31);
        hashCode = HashUtils.combine(this.surface, hashCode, 31);
        hashCode = HashUtils.combine(this.tableHeader, hashCode, 31);
        hashCode = HashUtils.combine(this.accent, hashCode, 31);
        return Long.hashCode(this.error) + hashCode;
    }

    public String toString() {
        String ink;
        String ink2;
        String ink3;
        String ink4;
        String ink5;
        String ink6;
        String ink7;
        String ink8;
        String ink9;
        ink = ColorOps.toString(this.seaGlass);
        ink2 = ColorOps.toString(this.warmPaper);
        ink3 = ColorOps.toString(this.ink);
        ink4 = ColorOps.toString(this.grid);
        ink5 = ColorOps.toString(this.muted);
        ink6 = ColorOps.toString(this.surface);
        ink7 = ColorOps.toString(this.tableHeader);
        ink8 = ColorOps.toString(this.accent);
        ink9 = ColorOps.toString(this.error);
        // Produces V2Palette(seaGlass=..., ..., error=...), with fields in declaration order.
        StringBuilder replaced = HashUtils.startToString("V2Palette(seaGlass=", ink, ", warmPaper=", ink2, ", ink=");
        HashUtils.appendPairs(replaced, ink3, ", grid=", ink4, ", muted=");
        HashUtils.appendPairs(replaced, ink5, ", surface=", ink6, ", tableHeader=");
        HashUtils.appendPairs(replaced, ink7, ", accent=", ink8, ", error=");
        return HashUtils.endToString(replaced, ink9, ")");
    }
}
