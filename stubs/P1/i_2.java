// Stands in for a compiled Kotlin selector lambda under its short name; kind 5 selects a navigation app's label for sorting.
package P1;

import kotlin.jvm.functions.Function1;
import navigation.DestinationDefaults;

public final class i_2 implements Function1 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((DestinationDefaults) item).label;
    }
}
