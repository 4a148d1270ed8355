/*
 * Carries the message to show when provider access is blocked; equality, hash and text all come
 * from that message alone.
 */
package driver.collection;

import U2.Intrinsics;

import util.HashUtils;

public final class BlockProviderAccess {
   public final String userMessage;

   public BlockProviderAccess(String userMessage) {
      super();
      // A null message is rejected here with an exception, so every instance holds a non-null
      // message that hashCode can rely on.
      Intrinsics.checkNotNullParameter(userMessage, "userMessage");
      this.userMessage = userMessage;
   }

   public final String getUserMessage() {
      return this.userMessage;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BlockProviderAccess)) {
         return false;
      } else {
         BlockProviderAccess access = (BlockProviderAccess)other;
         return Intrinsics.areEqual(this.userMessage, access.userMessage);
      }
   }

   public int hashCode() {
      return this.userMessage.hashCode();
   }

   public String toString() {
      return HashUtils.wrap("BlockProviderAccess(userMessage=", this.userMessage, ")");
   }
}
