package app.ui;

/**
 * Intent toggling round-trip orders. equals and hashCode use only enabled, the single value
 * toString shows.
 */
public final class IncludeRoundTripOrdersAction implements ActionIntent {
   public final boolean enabled;

   public IncludeRoundTripOrdersAction(boolean enabled) {
      this.enabled = enabled;
   }

   public int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   public String toString() {
      return "SetIncludeRoundTripOrders(enabled=" + this.enabled + ")";
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof IncludeRoundTripOrdersAction)) {
            return false;
         }

         IncludeRoundTripOrdersAction that = (IncludeRoundTripOrdersAction)other;
         if (this.enabled != that.enabled) {
            return false;
         }
      }

      return true;
   }
}
