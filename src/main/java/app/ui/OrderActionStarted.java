/*
 * Immutable screen event that pairs an order id with the OrderAction begun on it. The constructor
 * rejects a null for either value, and equals, hashCode and toString derive from just that pair,
 * so two events for the same order and action are interchangeable as map keys or state values.
 */
package app.ui;

import app.confirm.OrderAction;
import kotlin.jvm.internal.Intrinsics;

public final class OrderActionStarted implements OrderScreenAction {
  public final String orderId;
  public final OrderAction action;
  
  public OrderActionStarted(String orderId, OrderAction action) {
    Intrinsics.checkNotNullParameter(orderId, "orderId");
    Intrinsics.checkNotNullParameter(action, "action");
    this.orderId = orderId;
    this.action = action;
  }

  public final OrderAction getAction() {
    return this.action;
  }

  public final String getOrderId() {
    return this.orderId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof OrderActionStarted)) {
      return false;
    } else {
      OrderActionStarted that = (OrderActionStarted)other;
      if (!Intrinsics.areEqual(this.orderId, that.orderId)) {
         return false;
      } else {
         return this.action == that.action;
      }
   }
}

@Override
public final int hashCode() {
   // Action hash plus 31 times the id hash, matching the two fields equals compares.
   return this.action.hashCode() + this.orderId.hashCode() * 31;
}

@Override
public final String toString() {
   return "OrderActionStarted(orderId=" + this.orderId + ", action=" + this.action + ")";
}
}
