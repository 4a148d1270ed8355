// Stands in for androidx.emoji2's PrecomputedText check (an int-kind merged lambda base).
package support;

public abstract class CharSequenceCheck {
    public CharSequenceCheck(int kind) {
    }

    public abstract boolean isPrecomputed(CharSequence text);
}
