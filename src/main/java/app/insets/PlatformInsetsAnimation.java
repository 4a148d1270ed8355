package app.insets;

import android.view.WindowInsetsAnimation;

/**
 * Every overridden getter and setFraction go straight to the wrapped platform animation. The zero
 * mask, null interpolator and zero duration passed to super are not read by these overrides.
 */
public final class PlatformInsetsAnimation extends InsetsAnimation {
    public final WindowInsetsAnimation platformAnimation;

    public PlatformInsetsAnimation(WindowInsetsAnimation windowInsetsAnimation) {
        super(0, null, 0L);
        this.platformAnimation = windowInsetsAnimation;
    }

    @Override
    public final float getAlpha() {
        return this.platformAnimation.getAlpha();
    }

    @Override
    public final long getDurationMillis() {
        return this.platformAnimation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return this.platformAnimation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return this.platformAnimation.getTypeMask();
    }

    @Override
    public final void setFraction(float fraction) {
        this.platformAnimation.setFraction(fraction);
    }
}
