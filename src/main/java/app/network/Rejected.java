/*
 * Session state wrapping an AuthResult; equality delegates to the wrapped result.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class Rejected implements SessionState {
    public final AuthResult result;

    public Rejected(AuthResult result) {
        this.result = result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rejected)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, ((Rejected) obj).result);
    }

    public int hashCode() {
        // Delegates to result, so a null result throws here even though equals handles it
        // null-safely.
        return this.result.hashCode();
    }

    public String toString() {
        return "Rejected(result=" + this.result + ")";
    }
}
