// Stands in for androidx.compose.foundation.layout.Arrangement: children packed from the start, with a fixed gap.
package androidx.compose.foundation.layout;

public final class Arrangement {
    public static final Spaced Top = new Spaced(0f);
    public static final Spaced Start = Top;

    public static Spaced spacedBy(float space) {
        return new Spaced(space);
    }

    public interface Horizontal {
        float getSpacing();
    }

    public interface Vertical {
        float getSpacing();
    }

    public interface HorizontalOrVertical extends Horizontal, Vertical {
    }

    public static final class Spaced implements u.g_2 {
        public final float spacing;

        public Spaced(float spacing) {
            this.spacing = spacing;
        }

        @Override
        public float getSpacing() {
            return spacing;
        }
    }
}
