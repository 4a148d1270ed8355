/*
 * Property reference to Order.userId; USER_ID is the shared instance, and get reads the field from
 * the given order.
 */
package driver.collection;

import U2.o_2;

import app.order.Order;

public final class UserIdAccessor extends o_2 {
   public static final UserIdAccessor USER_ID = new UserIdAccessor(Order.class, "userId", "getUserId()Ljava/lang/String;");

   public UserIdAccessor(Class owner, String name, String signature) {
      super(owner, name, signature);
   }

   public Object get(Object receiver) {
      return ((Order)receiver).userId;
   }
}
