package app.ui;

/**
 * Only label varies. Active is always true and the intent is always
 * CollectionControlIntent.INSTANCE, which is all toString reports.
 */
public final class CollectionControlPresentation {
   public final String label;

   public CollectionControlPresentation(String label) {
      this.label = label;
   }

   public String toString() {
      return "CollectionControlPresentation(label=" + this.label + ", active=true, intent=" + CollectionControlIntent.INSTANCE + ")";
   }

   public int hashCode() {
      int result = this.label.hashCode() * 31;
      // active is always true and the intent is a fixed singleton
      return (Boolean.hashCode(true) + result) * 31 - 235492134;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof CollectionControlPresentation)) {
            return false;
         }

         CollectionControlPresentation that = (CollectionControlPresentation)other;
         // Label is the only varying field, so it decides equality. A null label throws here.
         if (!this.label.equals(that.label)) {
            return false;
         }

         CollectionControlIntent intent = CollectionControlIntent.INSTANCE;
         if (!intent.equals(intent)) {
            return false;
         }
      }

      return true;
   }
}
