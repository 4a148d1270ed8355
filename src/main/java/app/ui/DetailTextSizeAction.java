package app.ui;

import app.orderalert.TextSize;

/**
 * Intent carrying the chosen detail text size.
 */
public final class DetailTextSizeAction implements ActionIntent {
   public final TextSize value;

   public DetailTextSizeAction(TextSize value) {
      this.value = value;
   }

   public final TextSize getValue() {
      return this.value;
   }

   public String toString() {
      return "SetDetailTextSize(value=" + this.value + ")";
   }

   public int hashCode() {
      // A null value is not rejected by the constructor, so this throws NullPointerException.
      return this.value.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DetailTextSizeAction)) {
         return false;
      } else {
         DetailTextSizeAction that = (DetailTextSizeAction)other;
         // Compared with ==, so distinct TextSize objects that are equal only by equals() count as
         // different.
         return this.value == that.value;
      }
   }
}
