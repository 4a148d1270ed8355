package app.ui;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Intent carrying an authentication failure message. Null is rejected at construction, and
 * equality compares message content.
 */
public final class AuthenticationFailedAction implements ActionIntent {
   public final String message;

   public AuthenticationFailedAction(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   public final String getMessage() {
      return this.message;
   }

   public String toString() {
      return HashUtils.describe("AuthenticationFailed(message=", this.message, ")");
   }

   public int hashCode() {
      return this.message.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof AuthenticationFailedAction)) {
            return false;
         }

         AuthenticationFailedAction that = (AuthenticationFailedAction)other;
         if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         }
      }

      return true;
   }
}
