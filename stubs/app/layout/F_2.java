// Stands in for androidx.compose.foundation.layout.LayoutWeightElement under its short name.
package app.layout;

public final class F_2 extends androidx.compose.foundation.layout.LayoutWeightElement {
    public F_2(float weight, boolean fill) {
        super(weight, fill);
    }
}
