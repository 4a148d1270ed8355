/*
 * A property reference naming Order.id with its JVM getter signature; the shared ID instance reads
 * the field straight from the Order it is given.
 */
package app.ui;

import app.order.Order;
import lib.jvm.PropertyRef;

public final class OrderIdProperty extends PropertyRef {
    public static final OrderIdProperty ID = new OrderIdProperty(Order.class, "id", "getId()Ljava/lang/String;");

    @Override
    public final Object get(Object obj) {
        return ((Order) obj).id;
    }

    public OrderIdProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }
}
