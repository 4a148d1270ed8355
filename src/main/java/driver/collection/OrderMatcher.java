/*
 * Order predicate chosen by kind: kind 0 matches orders whose userId is among the config's account
 * ids, any other kind matches orders whose provider id is among the session's endpoint ids.
 */
package driver.collection;

import java.util.Locale;

import T2.Function1;

import app.order.Order;


import U2.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class OrderMatcher implements Function1 {
   public final int kind;
   public final ActiveAutoMode session;

   public OrderMatcher(ActiveAutoMode session, int kind) {
      this.kind = kind;
      this.session = session;
   }

   public final Object invoke(Object argument) {
      int kind = this.kind;
      ActiveAutoMode mode = this.session;
      Order order = (Order)argument;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(order, "order");
            return CollectionsKt.contains(mode.config.accountIds, order.userId);
         default:
            Intrinsics.checkNotNullParameter(order, "order");
            // The provider id is upper-cased with Locale.ROOT, so "ab12" becomes "AB12" whatever
            // the device language; endpoint ids only match in upper case.
            return mode.session.endpointIds.contains(order.providerId.toUpperCase(Locale.ROOT));
      }
   }
}
