// Stands in for kotlin.comparisons compareBy(selector): orders by the selector's Comparable value.
package P0;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;

public final class x_2 implements Comparator {
    private final Function1 selector;

    public x_2(int kind, Function1 selector) {
        this.selector = selector;
    }

    @Override
    public int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
