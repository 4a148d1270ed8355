// Stands in for androidx.compose.ui.BiasAlignment and its one-axis forms; the Alignment.Companion values live here.
package androidx.compose.ui;

/**
 * Keeps only the biases, whereas Compose's BiasAlignment also turns them into a position in align,
 * mirroring the horizontal bias for right-to-left layouts.
 */
public final class BiasAlignment implements Alignment {
    public static final BiasAlignment TopStart = new BiasAlignment(-1f, -1f);
    public static final BiasAlignment CenterStart = new BiasAlignment(-1f, 0f);
    public static final Vertical Top = new Vertical(-1f);
    public static final Vertical CenterVertically = new Vertical(0f);
    public static final Horizontal Start = new Horizontal(-1f);

    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public float getHorizontalBias() {
        return horizontalBias;
    }

    @Override
    public float getVerticalBias() {
        return verticalBias;
    }

    public static final class Horizontal implements h0.e_2 {
        public final float bias;

        public Horizontal(float bias) {
            this.bias = bias;
        }

        @Override
        public float getBias() {
            return bias;
        }
    }

    public static final class Vertical implements h0.f_2 {
        public final float bias;

        public Vertical(float bias) {
            this.bias = bias;
        }

        @Override
        public float getBias() {
            return bias;
        }
    }
}
