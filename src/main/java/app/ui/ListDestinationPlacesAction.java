package app.ui;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Intent carrying the destination-places text. It is compared by content with equals.
 */
public final class ListDestinationPlacesAction implements ActionIntent {
   public final String value;

   public ListDestinationPlacesAction(String value) {
      // Rejecting null here means hashCode and toString never see a null value.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   public String toString() {
      return HashUtils.describe("SetListDestinationPlaces(value=", this.value, ")");
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ListDestinationPlacesAction)) {
            return false;
         }

         ListDestinationPlacesAction that = (ListDestinationPlacesAction)other;
         if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
         }
      }

      return true;
   }
}
