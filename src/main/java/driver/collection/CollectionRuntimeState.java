/*
 * Immutable snapshot of the collection runtime: connection state, available and tracking orders,
 * auto-mode and blocking flags, and an optional message with its title. A mask constructor fills
 * defaulted arguments, copy$default builds a changed copy from an existing state, and equals,
 * hashCode and toString cover all seven fields.
 */
package driver.collection;

import java.util.ArrayList;
import java.util.List;

import G2.EmptyList;

import U2.Intrinsics;

import util.HashUtils;

import app.ui.ConnectionState;

public final class CollectionRuntimeState {
   public final ConnectionState connectionState;
   public final List orders;
   public final String userMessage;
   public final boolean autoModeActive;
   public final List trackingOrders;
   public final boolean providerActionsBlocked;
   public final String userMessageTitle;

   public CollectionRuntimeState(ConnectionState connectionState, List orders, String userMessage, boolean autoModeActive, List trackingOrders, boolean providerActionsBlocked, String userMessageTitle) {
      super();
      // The connection state and both order lists must be non-null; userMessage and
      // userMessageTitle may be null.
      Intrinsics.checkNotNullParameter(connectionState, "connectionState");
      Intrinsics.checkNotNullParameter(orders, "orders");
      Intrinsics.checkNotNullParameter(trackingOrders, "trackingOrders");
      this.connectionState = connectionState;
      this.orders = orders;
      this.userMessage = userMessage;
      this.autoModeActive = autoModeActive;
      this.trackingOrders = trackingOrders;
      this.providerActionsBlocked = providerActionsBlocked;
      this.userMessageTitle = userMessageTitle;
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public CollectionRuntimeState(ConnectionState connectionState, List orders, String userMessage, boolean autoModeActive, ArrayList trackingOrders, boolean providerActionsBlocked, String userMessageTitle, int mask) {
      // Bit 1 gives STOPPED, 2 an empty order list, 4 a null message, 8 false for auto mode, 16 an
      // empty tracking list, 32 false for blocking and 64 a null title; mask 127 yields a stopped
      // state with nothing in it, while mask 0 keeps every argument.
      this((mask & 1) != 0 ? ConnectionState.STOPPED : connectionState, (mask & 2) != 0 ? EmptyList.INSTANCE : orders,
            (mask & 4) != 0 ? null : userMessage, (mask & 8) != 0 ? false : autoModeActive,
            (mask & 16) != 0 ? EmptyList.INSTANCE : trackingOrders, (mask & 32) != 0 ? false : providerActionsBlocked,
            (mask & 64) != 0 ? null : userMessageTitle);
   }

   /**
    * Builds a copy in which a set mask bit keeps the field from state and a clear bit takes the
    * argument: 1 connectionState, 4 userMessage, 8 autoModeActive, 16 trackingOrders; orders and
    * the title always come from state.
    */
   public static CollectionRuntimeState copy$default(
      CollectionRuntimeState state, ConnectionState connectionState, String userMessage, boolean autoModeActive, List trackingOrders, int mask
   ) {
      ConnectionState newConnectionState = connectionState;
      if ((mask & 1) != 0) {
         newConnectionState = state.connectionState;
      }

      List newOrders = state.orders;
      String newUserMessage = userMessage;
      if ((mask & 4) != 0) {
         newUserMessage = state.userMessage;
      }

      boolean newAutoModeActive = autoModeActive;
      if ((mask & 8) != 0) {
         newAutoModeActive = state.autoModeActive;
      }

      List newTrackingOrders = (List)trackingOrders;
      if ((mask & 16) != 0) {
         newTrackingOrders = state.trackingOrders;
      }

      boolean newProviderActionsBlocked;
      if ((mask & 32) != 0) {
         newProviderActionsBlocked = state.providerActionsBlocked;
      } else {
         // There is no argument for this flag, so a clear bit 32 yields true; mask 29 (1+4+8+16)
         // therefore returns a copy that differs from state only in providerActionsBlocked
         // becoming true.
         newProviderActionsBlocked = true;
      }

      String newUserMessageTitle = state.userMessageTitle;
      state.getClass();
      // These checks run on the chosen values, so a null argument whose mask bit is clear fails
      // here with the parameter's name.
      Intrinsics.checkNotNullParameter(newConnectionState, "connectionState");
      Intrinsics.checkNotNullParameter(newOrders, "orders");
      Intrinsics.checkNotNullParameter(newTrackingOrders, "trackingOrders");
      return new CollectionRuntimeState(newConnectionState, newOrders, newUserMessage, newAutoModeActive, newTrackingOrders, newProviderActionsBlocked, (String)newUserMessageTitle);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CollectionRuntimeState)) {
         return false;
      } else {
         CollectionRuntimeState state = (CollectionRuntimeState)other;
         // The connection state is an enum, so identity comparison is enough; strings and lists
         // use Intrinsics.areEqual, which also matches two nulls.
         if (this.connectionState != state.connectionState) {
            return false;
         } else if (!Intrinsics.areEqual(this.orders, state.orders)) {
            return false;
         } else {
            String message = this.userMessage;
            String otherMessage = state.userMessage;
            String title = this.userMessageTitle;
            String otherTitle = state.userMessageTitle;
            if (!Intrinsics.areEqual(message, otherMessage)) {
               return false;
            } else if (this.autoModeActive != state.autoModeActive) {
               return false;
            } else if (!Intrinsics.areEqual(this.trackingOrders, state.trackingOrders)) {
               return false;
            } else if (this.providerActionsBlocked != state.providerActionsBlocked) {
               return false;
            } else {
               return Intrinsics.areEqual(title, otherTitle);
            }
         }
      }
   }

   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31 through the HashUtils helpers; a
      // null message or title contributes 0, so states equal under equals hash alike.
      int result = HashUtils.mixList(this.orders, this.connectionState.hashCode() * 31, 31);
      String message = this.userMessage;
      int messageHash;
      if (message != null) {
         messageHash = message.hashCode();
      } else {
         messageHash = 0;
      }

      result = HashUtils.mixBoolean((result + messageHash) * 31, 31, this.autoModeActive);
      result = HashUtils.mixBoolean(HashUtils.mixList(this.trackingOrders, result, 31), 31, this.providerActionsBlocked);
      String title = this.userMessageTitle;
      int titleHash;
      if (title != null) {
         titleHash = title.hashCode();
      } else {
         titleHash = 0;
      }

      return result + titleHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("V2CollectionRuntimeState(connectionState=");
      builder.append(this.connectionState);
      builder.append(", orders=");
      builder.append(this.orders);
      builder.append(", userMessage=");
      builder.append(this.userMessage);
      builder.append(", autoModeActive=");
      builder.append(this.autoModeActive);
      builder.append(", trackingOrders=");
      builder.append(this.trackingOrders);
      builder.append(", providerActionsBlocked=");
      builder.append(this.providerActionsBlocked);
      builder.append(", userMessageTitle=");
      return HashUtils.finish(builder, this.userMessageTitle, ")");
   }
}
