package app.ui;

/**
 * Intent toggling via orders. Equality and hash depend only on enabled.
 */
public final class IncludeViaOrdersAction implements ActionIntent {
   public final boolean enabled;

   public IncludeViaOrdersAction(boolean enabled) {
      this.enabled = enabled;
   }

   public int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   public String toString() {
      return "SetIncludeViaOrders(enabled=" + this.enabled + ")";
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof IncludeViaOrdersAction)) {
            return false;
         }

         IncludeViaOrdersAction that = (IncludeViaOrdersAction)other;
         if (this.enabled != that.enabled) {
            return false;
         }
      }

      return true;
   }
}
