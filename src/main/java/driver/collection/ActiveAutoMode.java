/*
 * Immutable pairing of an auto-mode configuration with the provider session it runs against,
 * compared, hashed and printed by both values.
 */
package driver.collection;

import app.location.ProviderActiveSession;

import U2.Intrinsics;

public final class ActiveAutoMode {
   public final AutoModeConfig config;
   public final ProviderActiveSession session;

   public ActiveAutoMode(AutoModeConfig config, ProviderActiveSession session) {
      this.config = config;
      this.session = session;
   }

   /**
    * Two modes are equal only when both config and session are equal; Intrinsics.areEqual treats
    * two nulls as equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActiveAutoMode)) {
         return false;
      } else {
         ActiveAutoMode mode = (ActiveAutoMode)other;
         if (!Intrinsics.areEqual(this.config, mode.config)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.session, mode.session);
         }
      }
   }

   public int hashCode() {
      // Combines the two hashes as session + 31 × config, which keeps it consistent with equals.
      return this.session.hashCode() + this.config.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ActiveAutoMode(config=");
      builder.append(this.config);
      builder.append(", session=");
      builder.append(this.session);
      builder.append(")");
      return builder.toString();
   }
}
