/*
 * Groups the settings for one live collection run: connection, handshake, login, the order-list
 * request, encrypted-read options and whether work is started before the order request. No
 * constructor argument is null-checked, yet equals and hashCode call methods on the five object
 * fields. Those fields must therefore be non-null for a config to be compared or hashed. toString
 * also reports six fixed settings that are not fields and cannot vary per instance.
 */
package app.pririmex;

public final class PririmexLiveCollectionConfig {
   public final PririmexConnectionConfig connection;
   public final PririmexHandshakeConfig handshake;
   public final PririmexLoginConfig login;
   public final OrderListRequest orderRequest;
   public final PririmexEncryptedReadOptions readOptions;
   public final boolean startWorkBeforeOrderRequest;

   public PririmexLiveCollectionConfig(PririmexConnectionConfig connection, PririmexHandshakeConfig handshake, PririmexLoginConfig login, OrderListRequest orderRequest, PririmexEncryptedReadOptions readOptions, boolean startWorkBeforeOrderRequest) {
      this.connection = connection;
      this.handshake = handshake;
      this.login = login;
      this.orderRequest = orderRequest;
      this.readOptions = readOptions;
      this.startWorkBeforeOrderRequest = startWorkBeforeOrderRequest;
   }

   /**
    * Builds a new config that shares the same five component objects and forces
    * startWorkBeforeOrderRequest to false. The given config is left unchanged, and passing one
    * whose flag is already false yields an equal copy.
    */
   public static PririmexLiveCollectionConfig withoutStartWork(PririmexLiveCollectionConfig config) {
      PririmexConnectionConfig connection = config.connection;
      PririmexHandshakeConfig handshake = config.handshake;
      PririmexLoginConfig login = config.login;
      OrderListRequest orderRequest = config.orderRequest;
      PririmexEncryptedReadOptions readOptions = config.readOptions;
      return new PririmexLiveCollectionConfig(connection, handshake, login, orderRequest, readOptions, false);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PririmexLiveCollectionConfig)) {
         return false;
      } else {
         PririmexLiveCollectionConfig config = (PririmexLiveCollectionConfig)other;
         // && stops at the first differing component. The fixed settings are not compared, since
         // they are identical for every instance.
         return this.connection.equals(config.connection) && this.handshake.equals(config.handshake) && this.login.equals(config.login) && this.orderRequest.equals(config.orderRequest) && this.readOptions.equals(config.readOptions) && this.startWorkBeforeOrderRequest == config.startWorkBeforeOrderRequest;
      }
   }

   public int hashCode() {
      // the fixed collection settings (12, 0, 1000L, true, true, true) are hashed like fields
      return ((((((((((this.connection.hashCode() * 31 + this.handshake.hashCode()) * 31 + this.login.hashCode()) * 31 + this.orderRequest.hashCode()) * 31 + this.readOptions.hashCode()) * 31 + Boolean.hashCode(this.startWorkBeforeOrderRequest)) * 31 + Integer.hashCode(12)) * 31 + Integer.hashCode(0)) * 31 + Long.hashCode(1000L)) * 31 + Boolean.hashCode(true)) * 31 + Boolean.hashCode(true)) * 31 + Boolean.hashCode(true);
   }

   /**
    * The six constants in this text follow the same order as the constants folded into hashCode:
    * 12, 0, 1000, then three true values.
    */
   public String toString() {
      return "PririmexLiveCollectionConfig(connection=" + this.connection + ", handshake=" + this.handshake + ", login=" + this.login + ", orderRequest=" + this.orderRequest + ", readOptions=" + this.readOptions + ", startWorkBeforeOrderRequest=" + this.startWorkBeforeOrderRequest + ", maxPacketsAfterOrderRequest=12, orderRetryAfterWorkStart=0, orderRetryDelayMillis=1000, keepSessionOnActiveReplyFailure=true, acceptEmptyActiveNoDataReply=true, requireWorkStartReplyForUserRequest=true)";
   }
}
