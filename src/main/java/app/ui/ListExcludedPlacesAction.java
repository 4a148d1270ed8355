package app.ui;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Intent carrying the excluded-places text. The constructor does not reject null, so hashCode
 * throws on a null value while equals still handles it.
 */
public final class ListExcludedPlacesAction implements ActionIntent {
   public final String value;

   public ListExcludedPlacesAction(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   public String toString() {
      return HashUtils.describe("SetListExcludedPlaces(value=", this.value, ")");
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ListExcludedPlacesAction)) {
            return false;
         }

         ListExcludedPlacesAction that = (ListExcludedPlacesAction)other;
         if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
         }
      }

      return true;
   }
}
