/*
 * Holds one notice as six public final fields, with equality, hashing and a text form built from
 * all of them. The constructor rejects null for the four string fields through Kotlin's parameter
 * checks, which throw at construction. statusCodes and readState are stored without a check.
 */
package app.pririmex;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class PririmexGroupNotice {
   public final String providerItemId;
   public final String publishedDate;
   public final String title;
   public final String body;
   public final List statusCodes;
   public final PririmexReadState readState;

   /**
    * The null checks run before any assignment, so a null id, date, title or body fails before any
    * field is set. statusCodes and readState must still be non-null for hashCode, which calls
    * hashCode on both.
    */
   public PririmexGroupNotice(String providerItemId, String publishedDate, String title, String body, List statusCodes, PririmexReadState readState) {
      Intrinsics.checkNotNullParameter(providerItemId, "providerItemId");
      Intrinsics.checkNotNullParameter(publishedDate, "publishedDate");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(body, "body");
      this.providerItemId = providerItemId;
      this.publishedDate = publishedDate;
      this.title = title;
      this.body = body;
      this.statusCodes = statusCodes;
      this.readState = readState;
   }

   public String toString() {
      return "PririmexGroupNotice(providerItemId=" + this.providerItemId + ", publishedDate=" + this.publishedDate + ", title=" + this.title + ", body=" + this.body + ", statusCodes=" + this.statusCodes + ", readState=" + this.readState + ")";
   }

   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31, so swapping two field values,
      // say title and body, usually changes the hash.
      return ((((this.providerItemId.hashCode() * 31 + this.publishedDate.hashCode()) * 31 + this.title.hashCode()) * 31 + this.body.hashCode()) * 31 + this.statusCodes.hashCode()) * 31 + this.readState.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PririmexGroupNotice)) {
         return false;
      } else {
         PririmexGroupNotice notice = (PririmexGroupNotice)other;
         if (!Intrinsics.areEqual(this.providerItemId, notice.providerItemId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.publishedDate, notice.publishedDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, notice.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.body, notice.body)) {
            return false;
         } else if (!Intrinsics.areEqual(this.statusCodes, notice.statusCodes)) {
            return false;
         } else {
            // readState is compared with == (same reference), unlike the other fields, which go
            // through Intrinsics.areEqual, where two nulls count as equal.
            return this.readState == notice.readState;
         }
      }
   }
}
