/*
 * Kotlin predicate that tests a value against a fixed set, with mode choosing what is looked up.
 * Mode 0 checks a RecentConfirmation's action, mode 1 an Order's provider id, mode 2 an Order's
 * dedup key, and any other mode treats the value itself as a String. The answer comes back as a
 * boxed Boolean.
 */
package app.confirm;

import java.util.Locale;
import java.util.Set;

import app.location.EndpointNames;
import app.order.Order;
import driver.collection.CollectionRules;
import kotlin.jvm.functions.Function1;

public final class TokenPredicate implements Function1 {
   public final int mode;
   public final Set allowedValues;

   public TokenPredicate(int mode, Set allowedValues) {
      super();
      this.mode = mode;
      this.allowedValues = allowedValues;
   }

   @Override
   public final Object invoke(Object value) {
      boolean contains;
      switch (this.mode) {
         case 0: {
            RecentConfirmation confirmation = (RecentConfirmation) value;
            contains = this.allowedValues.contains(confirmation.action);
            break;
         }
         case 1: {
            Order order = (Order) value;
            String providerId = order.providerId;
            boolean matches;
            // Unknown providers give false without a lookup. Known ids are upper-cased with
            // Locale.ROOT, so the result does not depend on the device language and the set must
            // hold upper-case ids.
            if (EndpointNames.isKnownEndpoint(providerId)) {
               String upperProviderId = providerId.toUpperCase(Locale.ROOT);
               matches = this.allowedValues.contains(upperProviderId);
            } else {
               matches = false;
            }
            return matches;
         }
         case 2: {
            Order order = (Order) value;
            contains = this.allowedValues.contains(CollectionRules.dedupKey(order));
            break;
         }
         default: {
            String token = (String) value;
            contains = this.allowedValues.contains(token);
            break;
         }
      }

      return contains;
   }
}
