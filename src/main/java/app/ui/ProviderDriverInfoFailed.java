/*
 * Screen event that carries a single message about a failure to get provider driver info. equals
 * compares messages with null-aware areEqual, hashCode is the message's own hash, and toString
 * wraps the message in the class name.
 */
package app.ui;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderDriverInfoFailed implements OrderScreenAction {
  public final String message;

  public ProviderDriverInfoFailed(String message) {
    this.message = message;
  }

  public final String getMessage() {
    return this.message;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ProviderDriverInfoFailed)) {
      return false;
    } else {
      return Intrinsics.areEqual(this.message, ((ProviderDriverInfoFailed)other).message);
   }
}

@Override
public final int hashCode() {
   return this.message.hashCode();
}

@Override
public final String toString() {
   return HashUtils.concat("ProviderDriverInfoFailed(message=", this.message, ")");
}
}
