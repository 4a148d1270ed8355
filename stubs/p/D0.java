// Stands in for androidx.compose.foundation.ScrollState under its short name.
package p;

public final class D0 extends androidx.compose.foundation.ScrollState {
    public D0(int initial) {
        super(initial);
    }
}
