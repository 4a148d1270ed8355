/*
 * Records an order under tracking: when tracking began, how many retries were made, when the last
 * retry happened and which account was tried last. It is compared, hashed and printed by all five
 * fields, and CollectionCallback reads trackedSinceEpochMillis and retryCount to decide whether an
 * entry has expired.
 */
package driver.collection;

import app.order.Order;

import U2.Intrinsics;

import util.HashUtils;

public final class V2TrackedOrder {
   public final Order order;
   public final String lastAttemptedAccountId;
   /**
    * Boxed and nullable, so an order not yet retried can hold null here; equals compares it with
    * Intrinsics.areEqual.
    */
   public final Long lastRetryAtEpochMillis;
   /**
    * Once this reaches 5, CollectionCallback treats the entry as expired regardless of elapsed
    * time.
    */
   public final int retryCount;
   /**
    * CollectionCallback subtracts this from its own timestamp; a start later than that timestamp
    * also counts as expired.
    */
   public final long trackedSinceEpochMillis;

   public V2TrackedOrder(Order order, long trackedSinceEpochMillis, int retryCount, Long lastRetryAtEpochMillis, String lastAttemptedAccountId) {
      this.order = order;
      this.trackedSinceEpochMillis = trackedSinceEpochMillis;
      this.retryCount = retryCount;
      this.lastRetryAtEpochMillis = lastRetryAtEpochMillis;
      this.lastAttemptedAccountId = lastAttemptedAccountId;
   }

   public final Order getOrder() {
      return this.order;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof V2TrackedOrder)) {
         return false;
      } else {
         V2TrackedOrder tracked = (V2TrackedOrder)other;
         if (!Intrinsics.areEqual(this.order, tracked.order)) {
            return false;
         } else if (this.trackedSinceEpochMillis != tracked.trackedSinceEpochMillis) {
            return false;
         } else if (this.retryCount != tracked.retryCount) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastRetryAtEpochMillis, tracked.lastRetryAtEpochMillis)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.lastAttemptedAccountId, tracked.lastAttemptedAccountId);
         }
      }
   }

   public int hashCode() {
      // Folds order, start time, retry count, last retry and account id in that order with
      // multiplier 31; the two nullable fields add 0 when null.
      int result = HashUtils.mixLong(this.trackedSinceEpochMillis, this.order.hashCode() * 31, 31);
      result = HashUtils.mixInt(this.retryCount, result, 31);
      Long lastRetry = this.lastRetryAtEpochMillis;
      result = (result + (lastRetry == null ? 0 : lastRetry.hashCode())) * 31;
      String accountId = this.lastAttemptedAccountId;
      return result + (accountId != null ? accountId.hashCode() : 0);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("V2TrackedOrder(order=");
      builder.append(this.order);
      builder.append(", trackedSinceEpochMillis=");
      builder.append(this.trackedSinceEpochMillis);
      builder.append(", retryCount=");
      builder.append(this.retryCount);
      builder.append(", lastRetryAtEpochMillis=");
      builder.append(this.lastRetryAtEpochMillis);
      builder.append(", lastAttemptedAccountId=");
      builder.append(this.lastAttemptedAccountId);
      builder.append(")");
      return builder.toString();
   }
}
