package app.ui;

import app.order.Order;
import java.util.List;

/** A lazy list's item key (orders by id, other items by themselves) or, in the three-argument form, its content type (one type). */
public final class ListItemLookup implements T2.c_2 {
    public final int kind;
    public final List list;
    public final boolean contentType;

    public ListItemLookup(int kind, List list) {
        this.kind = kind;
        this.list = list;
        this.contentType = false;
    }

    public ListItemLookup(List list, int kind, boolean unused) {
        this.kind = kind;
        this.list = list;
        this.contentType = true;
    }

    @Override
    public Object h(Object index) {
        if (contentType) return null;
        Object item = list.get((Integer) index);
        return item instanceof Order ? ((Order) item).id : item;
    }
}
