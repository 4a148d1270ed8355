/*
 * Returns true only when the CharSequence is an android.text.PrecomputedText instance, and passes
 * the int argument unchanged to the superclass constructor.
 */
package emoji;

import android.text.PrecomputedText;

import support.CharSequenceCheck;

public final class PrecomputedTextCheck extends CharSequenceCheck {
    @Override
    public final boolean isPrecomputed(CharSequence charSequence) {
        if (charSequence instanceof PrecomputedText) {
            return true;
        }
        return false;
    }

    public PrecomputedTextCheck(int i) {
        super(i);
    }
}
