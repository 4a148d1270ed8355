/*
 * Records what a live collection run produced: the raw packet list, the parsed orders, the login
 * challenge, three progress flags and the session company code. Only orders is null-checked.
 * loginChallenge and sessionCompanyCode may be null and are hashed as 0 when they are. packets is
 * dereferenced by equals and hashCode, so it must be non-null for either to work.
 */
package app.pririmex;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import app.order.Order;
import java.util.List;

public final class PririmexLiveCollectionResult {
   /**
    * Raw ArrayList with no element type, so the compiler does not check what it holds.
    */
   public final ArrayList packets;
   public final List<Order> orders;
   public final String loginChallenge;
   public final boolean snapshotResponded;
   public final boolean didRequestWorkStart;
   public final boolean workStartPromptReceived;
   public final String sessionCompanyCode;

   public PririmexLiveCollectionResult(ArrayList packets, List<Order> orders, String loginChallenge, boolean snapshotResponded, boolean didRequestWorkStart, boolean workStartPromptReceived, String sessionCompanyCode) {
      Intrinsics.checkNotNullParameter(orders, "orders");
      this.packets = packets;
      this.orders = orders;
      this.loginChallenge = loginChallenge;
      this.snapshotResponded = snapshotResponded;
      this.didRequestWorkStart = didRequestWorkStart;
      this.workStartPromptReceived = workStartPromptReceived;
      this.sessionCompanyCode = sessionCompanyCode;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PririmexLiveCollectionResult)) {
         return false;
      } else {
         PririmexLiveCollectionResult result = (PririmexLiveCollectionResult)other;
         // packets uses ArrayList.equals, which compares elements one by one in order. The
         // nullable strings go through Intrinsics.areEqual, so two null challenges compare equal.
         return this.packets.equals(result.packets) && Intrinsics.areEqual(this.orders, result.orders) && Intrinsics.areEqual(this.loginChallenge, result.loginChallenge) && this.snapshotResponded == result.snapshotResponded && this.didRequestWorkStart == result.didRequestWorkStart && this.workStartPromptReceived == result.workStartPromptReceived && Intrinsics.areEqual(this.sessionCompanyCode, result.sessionCompanyCode);
      }
   }

   public int hashCode() {
      // A null loginChallenge or sessionCompanyCode adds 0 to the 31-based fold, the same as a
      // string whose hash is 0.
      return (((((this.packets.hashCode() * 31 + this.orders.hashCode()) * 31 + (this.loginChallenge == null ? 0 : this.loginChallenge.hashCode())) * 31 + Boolean.hashCode(this.snapshotResponded)) * 31 + Boolean.hashCode(this.didRequestWorkStart)) * 31 + Boolean.hashCode(this.workStartPromptReceived)) * 31 + (this.sessionCompanyCode == null ? 0 : this.sessionCompanyCode.hashCode());
   }

   public String toString() {
      return "PririmexLiveCollectionResult(packets=" + this.packets + ", orders=" + this.orders + ", loginChallenge=" + this.loginChallenge + ", snapshotResponded=" + this.snapshotResponded + ", didRequestWorkStart=" + this.didRequestWorkStart + ", workStartPromptReceived=" + this.workStartPromptReceived + ", sessionCompanyCode=" + this.sessionCompanyCode + ")";
   }
}
