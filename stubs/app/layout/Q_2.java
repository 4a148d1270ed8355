// Stands in for androidx.compose.foundation.layout.RowScopeInstance under its short name: the one RowScope object; a = weight.
package app.layout;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class Q_2 implements OutlinedButtonScope {
    public static final Q_2 INSTANCE = new Q_2();

    private Q_2() {
    }

    public static h0.o_2 a(float weight) {
        if (!(weight > 0f)) throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        return new LayoutWeightElement(weight, true);
    }
}
