/*
 * Result of an authorization check: the action to take and an optional reason code, with equality,
 * hash and text over both.
 */
package driver.collection;

import U2.Intrinsics;

public final class V2ActiveAuthorizationDecision {
   public final AuthorizationAction action;
   public final String reasonCode;

   public V2ActiveAuthorizationDecision(AuthorizationAction action, String reasonCode) {
      this.action = action;
      this.reasonCode = reasonCode;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof V2ActiveAuthorizationDecision)) {
         return false;
      } else {
         V2ActiveAuthorizationDecision decision = (V2ActiveAuthorizationDecision)other;
         if (this.action != decision.action) {
            return false;
         } else {
            // Actions are enum constants compared by identity; reason codes match when equal or
            // both null.
            return Intrinsics.areEqual(this.reasonCode, decision.reasonCode);
         }
      }
   }

   public int hashCode() {
      int actionHash = this.action.hashCode();
      String reason = this.reasonCode;
      int reasonHash;
      if (reason == null) {
         reasonHash = 0;
      } else {
         reasonHash = reason.hashCode();
      }

      // A null reason hashes as 0, so the hash is reasonHash + 31 × actionHash; two decisions with
      // the same action and no reason hash alike.
      return reasonHash + actionHash * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("V2ActiveAuthorizationDecision(action=");
      builder.append(this.action);
      builder.append(", reasonCode=");
      builder.append(this.reasonCode);
      builder.append(")");
      return builder.toString();
   }
}
