package app.ui;

/**
 * Intent carrying the dark-mode switch. Equality and hash depend only on enabled, so instances
 * with the same value are interchangeable.
 */
public final class DarkModeEnabledAction implements ActionIntent {
   public final boolean enabled;

   public DarkModeEnabledAction(boolean enabled) {
      this.enabled = enabled;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public String toString() {
      return "SetDarkModeEnabled(enabled=" + this.enabled + ")";
   }

   public int hashCode() {
      return Boolean.hashCode(this.enabled);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DarkModeEnabledAction)) {
            return false;
         }

         DarkModeEnabledAction that = (DarkModeEnabledAction)other;
         if (this.enabled != that.enabled) {
            return false;
         }
      }

      return true;
   }
}
