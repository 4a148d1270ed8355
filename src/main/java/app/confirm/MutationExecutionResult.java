/*
 * Immutable value object for the result of one order mutation: a required resolution plus an
 * optional delivery outcome, reason code and confirmed provider state code. The constructor takes
 * a bit mask that nulls out chosen optional arguments. Equals, hashCode and toString cover all
 * four fields, so two results holding the same values compare equal.
 */
package app.confirm;

import kotlin.jvm.internal.Intrinsics;

public final class MutationExecutionResult {
   public final DeliveryOutcome deliveryOutcome;
   public final String confirmedProviderStateCode;
   public final MutationResolution resolution;
   public final String reasonCode;

   public MutationExecutionResult(MutationResolution resolution, DeliveryOutcome deliveryOutcome, String reasonCode, String providerStateCode, int defaultsMask) {
      // Set bits of the mask replace the matching arguments with null
      if ((defaultsMask & 2) != 0) {
         deliveryOutcome = null;
      }

      if ((defaultsMask & 4) != 0) {
         reasonCode = null;
      }

      if ((defaultsMask & 8) != 0) {
         providerStateCode = null;
      }

      this.resolution = resolution;
      this.deliveryOutcome = deliveryOutcome;
      this.reasonCode = reasonCode;
      this.confirmedProviderStateCode = providerStateCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MutationExecutionResult)) {
         return false;
      } else {
         MutationExecutionResult result = (MutationExecutionResult) other;
         if (this.resolution != result.resolution) {
            return false;
         } else if (this.deliveryOutcome != result.deliveryOutcome) {
            return false;
         } else if (!Intrinsics.areEqual(this.reasonCode, result.reasonCode)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.confirmedProviderStateCode, result.confirmedProviderStateCode);
         }
      }
   }

   @Override
   public final int hashCode() {
      // resolution is dereferenced here, so a result built with a null resolution throws from
      // hashCode; each of the three optional fields adds 0 when it is null.
      int hash = this.resolution.hashCode() * 31;
      hash = (hash + (this.deliveryOutcome == null ? 0 : this.deliveryOutcome.hashCode())) * 31;
      hash = (hash + (this.reasonCode == null ? 0 : this.reasonCode.hashCode())) * 31;
      return hash + (this.confirmedProviderStateCode == null ? 0 : this.confirmedProviderStateCode.hashCode());
   }

   @Override
   public final String toString() {
      return "MutationExecutionResult(resolution="
            + this.resolution
            + ", deliveryOutcome="
            + this.deliveryOutcome
            + ", reasonCode="
            + this.reasonCode
            + ", confirmedProviderStateCode="
            + this.confirmedProviderStateCode
            + ")";
   }
}
