// Stands in for kotlin.collections.builders.ListBuilder: a list that turns read-only once built (e2.x_2.l).
package H2;

import java.util.ArrayList;

public final class b_2 extends ArrayList {
    boolean built;

    @Override
    public boolean add(Object element) {
        if (built) throw new UnsupportedOperationException();
        return super.add(element);
    }

    public b_2 build() {
        built = true;
        return this;
    }
}
