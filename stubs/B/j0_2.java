// Stands in for androidx.compose.foundation.text.KeyboardOptions: the keyboard type a text field asks for.
package B;

public final class j0_2 {
    public static final int UNSPECIFIED = 0;
    public static final int NUMBER = 3;

    public final int keyboardType;

    /** The $default constructor with its values folded in: bit 2 clear means a number keyboard was asked for. */
    public j0_2(int defaults) {
        this.keyboardType = (defaults & 4) == 0 ? NUMBER : UNSPECIFIED;
    }
}
