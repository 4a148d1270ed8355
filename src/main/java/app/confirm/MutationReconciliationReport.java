/*
 * Immutable summary of one order-status reconciliation pass: five counters, three sets of
 * order-group keys and an optional blocked reason. The full constructor takes every field. The
 * three-argument constructor builds a report for a pass that did not run, with zero attempted,
 * resolved and still-unknown counts and the shared SettlementDefaults.EMPTY for every key set.
 * MutationService.reconcileOrders returns such a report when local data deletion is pending.
 * Equality and hashing cover all nine fields.
 */
package app.confirm;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import sets.SettlementDefaults;
import util.HashUtils;

public final class MutationReconciliationReport {
   public final int attemptedCount;
   public final int deferredCount;
   public final int totalCount;
   public final int resolvedCount;
   public final Set recentlyClosedOrderGroupKeys;
   public final Set recentlyConfirmedAcceptanceOrderGroupKeys;
   public final int stillUnknownCount;
   public final String blockedReason;
   public final Set unresolvedOrderGroupKeys;

   public MutationReconciliationReport(
      int totalCount,
      int attemptedCount,
      int resolvedCount,
      int stillUnknownCount,
      int deferredCount,
      Set unresolvedOrderGroupKeys,
      Set recentlyConfirmedAcceptanceOrderGroupKeys,
      Set recentlyClosedOrderGroupKeys,
      String blockedReason
   ) {
      super();
      this.totalCount = totalCount;
      this.attemptedCount = attemptedCount;
      this.resolvedCount = resolvedCount;
      this.stillUnknownCount = stillUnknownCount;
      this.deferredCount = deferredCount;
      this.unresolvedOrderGroupKeys = unresolvedOrderGroupKeys;
      this.recentlyConfirmedAcceptanceOrderGroupKeys = recentlyConfirmedAcceptanceOrderGroupKeys;
      this.recentlyClosedOrderGroupKeys = recentlyClosedOrderGroupKeys;
      this.blockedReason = blockedReason;
   }

   /**
    * Keeps totalCount, deferredCount and the reason from the caller and fixes everything else. For
    * example, (0, "LOCAL_DATA_DELETION_PENDING", 0) yields all-zero counts, the same shared set
    * object in all three key fields, and that reason.
    */
   public MutationReconciliationReport(int totalCount, String blockedReason, int deferredCount) {
      this(
         totalCount, 0, 0, 0, deferredCount, SettlementDefaults.EMPTY, SettlementDefaults.EMPTY, SettlementDefaults.EMPTY, blockedReason
      );
   }

   /**
    * Only these three fields have getters; the counters and unresolvedOrderGroupKeys are read
    * through their public final fields.
    */
   public final String getBlockedReason() {
      return this.blockedReason;
   }

   public final Set getRecentlyClosedOrderGroupKeys() {
      return this.recentlyClosedOrderGroupKeys;
   }

   public final Set getRecentlyConfirmedAcceptanceOrderGroupKeys() {
      return this.recentlyConfirmedAcceptanceOrderGroupKeys;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MutationReconciliationReport)) {
         return false;
      } else {
         // The five int counters are compared first. The three sets and the reason follow, using
         // null-tolerant equality, so the sets compare by content under the Set contract rather
         // than by identity.
         MutationReconciliationReport report = (MutationReconciliationReport) other;
         if (this.totalCount != report.totalCount) {
            return false;
         } else if (this.attemptedCount != report.attemptedCount) {
            return false;
         } else if (this.resolvedCount != report.resolvedCount) {
            return false;
         } else if (this.stillUnknownCount != report.stillUnknownCount) {
            return false;
         } else if (this.deferredCount != report.deferredCount) {
            return false;
         } else if (!Intrinsics.areEqual(this.unresolvedOrderGroupKeys, report.unresolvedOrderGroupKeys)) {
            return false;
         } else if (!Intrinsics.areEqual(this.recentlyConfirmedAcceptanceOrderGroupKeys, report.recentlyConfirmedAcceptanceOrderGroupKeys)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.recentlyClosedOrderGroupKeys, report.recentlyClosedOrderGroupKeys)
               ? Intrinsics.areEqual(this.blockedReason, report.blockedReason)
               : false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Applies the multiply-by-31 pattern in field order. The three sets are dereferenced, so
      // they must be non-null, while a null blockedReason adds 0. Equal reports hash alike as long
      // as each set follows the Set hashCode contract.
      int hash = Integer.hashCode(this.totalCount) * 31;
      hash = HashUtils.combineHash(this.attemptedCount, hash, 31);
      hash = HashUtils.combineHash(this.resolvedCount, hash, 31);
      hash = HashUtils.combineHash(this.stillUnknownCount, hash, 31);
      hash = HashUtils.combineHash(this.deferredCount, hash, 31);
      hash = (this.unresolvedOrderGroupKeys.hashCode() + hash) * 31;
      hash = (this.recentlyConfirmedAcceptanceOrderGroupKeys.hashCode() + hash) * 31;
      hash = (this.recentlyClosedOrderGroupKeys.hashCode() + hash) * 31;
      return hash + (this.blockedReason == null ? 0 : this.blockedReason.hashCode());
   }

   @Override
   public final String toString() {
      // Builds the text in field order, then hands blockedReason and the closing parenthesis to
      // HashUtils.appendAndBuild to finish it.
      return HashUtils.appendAndBuild(
         new StringBuilder("MutationReconciliationReport(totalCount=")
            .append(this.totalCount)
            .append(", attemptedCount=")
            .append(this.attemptedCount)
            .append(", resolvedCount=")
            .append(this.resolvedCount)
            .append(", stillUnknownCount=")
            .append(this.stillUnknownCount)
            .append(", deferredCount=")
            .append(this.deferredCount)
            .append(", unresolvedOrderGroupKeys=")
            .append(this.unresolvedOrderGroupKeys)
            .append(", recentlyConfirmedAcceptanceOrderGroupKeys=")
            .append(this.recentlyConfirmedAcceptanceOrderGroupKeys)
            .append(", recentlyClosedOrderGroupKeys=")
            .append(this.recentlyClosedOrderGroupKeys)
            .append(", blockedReason="),
         this.blockedReason,
         ")"
      );
   }
}
