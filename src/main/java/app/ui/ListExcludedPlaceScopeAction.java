package app.ui;

import app.orderalert.PlaceScope;

/**
 * Intent carrying the excluded-place scope.
 */
public final class ListExcludedPlaceScopeAction implements ActionIntent {
   public final PlaceScope value;

   public ListExcludedPlaceScopeAction(PlaceScope value) {
      this.value = value;
   }

   public final PlaceScope getValue() {
      return this.value;
   }

   public String toString() {
      return "SetListExcludedPlaceScope(value=" + this.value + ")";
   }

   public int hashCode() {
      // The constructor does not check value, so a null scope throws here.
      return this.value.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ListExcludedPlaceScopeAction)) {
         return false;
      } else {
         ListExcludedPlaceScopeAction that = (ListExcludedPlaceScopeAction)other;
         // Compared with ==, so only the identical PlaceScope object matches.
         return this.value == that.value;
      }
   }
}
