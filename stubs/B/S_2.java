// Stands in for a Compose foundation merged lambda class under its short name: kinds 6 and 7 are the lazy list's per-index key of items(list, key).
package B;

import java.util.List;

public final class S_2 implements T2.c_2 {
    public final int kind;
    public final T2.c_2 key;
    public final List items;

    public S_2(int kind, T2.c_2 key, List items) {
        this.kind = kind;
        this.key = key;
        this.items = items;
    }

    @Override
    public Object h(Object index) {
        return key.h(items.get((Integer) index));
    }
}
