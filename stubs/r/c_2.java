// Stands in for androidx.compose.foundation.gestures.BringIntoViewSpec's default under its short name (c).
package r;

public final class c_2 implements androidx.compose.foundation.gestures.BringIntoViewSpec {
    public static final c_2 c = new c_2();
}
