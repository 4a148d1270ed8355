/*
 * Carries handshake settings in which only the phone number and the two integers x and y come from
 * the caller. The device id, client code and client message are set to fixed values by the
 * constructor. Because those three never differ between instances, equality and hashing in effect
 * depend only on phoneNumber, x and y.
 */
package app.pririmex;

import kotlin.jvm.internal.Intrinsics;

public final class PririmexHandshakeConfig {
   public final String phoneNumber;
   public final String deviceId;
   public final String clientCode;
   public final String clientMessage;
   public final int x;
   public final int y;

   /**
    * phoneNumber is checked for null before assignment; x and y accept any int, with no range
    * check.
    */
   public PririmexHandshakeConfig(String phoneNumber, int x, int y) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      this.phoneNumber = phoneNumber;
      this.deviceId = "";
      this.clientCode = "BB";
      this.clientMessage = "\uc9c0\uc9c0\uae30\uc774\uc81c\uadf8\ub9cc";
      this.x = x;
      this.y = y;
   }

   public String toString() {
      return "PririmexHandshakeConfig(phoneNumber=" + this.phoneNumber + ", deviceId=" + this.deviceId + ", clientCode=" + this.clientCode + ", clientMessage=" + this.clientMessage + ", x=" + this.x + ", y=" + this.y + ")";
   }

   public int hashCode() {
      // Covers all six fields in declaration order, matching the six fields that equals compares,
      // so equal configs always hash alike.
      return ((((this.phoneNumber.hashCode() * 31 + this.deviceId.hashCode()) * 31 + this.clientCode.hashCode()) * 31 + this.clientMessage.hashCode()) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PririmexHandshakeConfig)) {
         return false;
      } else {
         PririmexHandshakeConfig config = (PririmexHandshakeConfig)other;
         if (!Intrinsics.areEqual(this.phoneNumber, config.phoneNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceId, config.deviceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clientCode, config.clientCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clientMessage, config.clientMessage)) {
            return false;
         } else if (this.x != config.x) {
            return false;
         } else {
            return this.y == config.y;
         }
      }
   }
}
