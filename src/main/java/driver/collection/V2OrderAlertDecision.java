/*
 * Pairs a set of known available order keys with a flag saying whether to play a sound; equality,
 * hash and text cover both.
 */
package driver.collection;

import java.util.Set;

import U2.Intrinsics;

public final class V2OrderAlertDecision {
   /**
    * Can be null: hashCode maps a null set to 0 and equals matches two nulls.
    */
   public final Set knownAvailableOrderKeys;
   public final boolean shouldPlaySound;

   public V2OrderAlertDecision(Set knownAvailableOrderKeys, boolean shouldPlaySound) {
      this.knownAvailableOrderKeys = knownAvailableOrderKeys;
      this.shouldPlaySound = shouldPlaySound;
   }

   public final Set getKnownAvailableOrderKeys() {
      return this.knownAvailableOrderKeys;
   }

   public final boolean getShouldPlaySound() {
      return this.shouldPlaySound;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof V2OrderAlertDecision)) {
         return false;
      } else {
         V2OrderAlertDecision decision = (V2OrderAlertDecision)other;
         // Set equality compares contents, so two decisions built from different set instances
         // holding the same keys are equal.
         if (!Intrinsics.areEqual(this.knownAvailableOrderKeys, decision.knownAvailableOrderKeys)) {
            return false;
         } else {
            return this.shouldPlaySound == decision.shouldPlaySound;
         }
      }
   }

   public int hashCode() {
      Set keys = this.knownAvailableOrderKeys;
      int keysHash = keys == null ? 0 : keys.hashCode();
      // With an empty set (hash 0) and shouldPlaySound true, the hash is Boolean.hashCode(true),
      // which is 1231.
      return Boolean.hashCode(this.shouldPlaySound) + keysHash * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("V2OrderAlertDecision(knownAvailableOrderKeys=");
      builder.append(this.knownAvailableOrderKeys);
      builder.append(", shouldPlaySound=");
      builder.append(this.shouldPlaySound);
      builder.append(")");
      return builder.toString();
   }
}
