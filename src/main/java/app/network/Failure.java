/*
 * Failed call outcome with an error code, an optional HTTP status and a flag saying the request
 * never went out; equality and hashing cover all three.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements CallResult {
    public final String code;
    /**
     * Null when no status applies; hashCode counts it as 0.
     */
    public final Integer explicitHttpStatus;
    public final boolean requestNotSent;

    // Bit 2 of the mask drops the given status.
    public Failure(String code, Integer explicitHttpStatus, int mask) {
        // This form always sets requestNotSent to false. Mask 2 or 3 yields a null status, while
        // mask 0 or 1 keeps the given one.
        this(code, (mask & 2) != 0 ? null : explicitHttpStatus, false);
    }

    public Failure(String code, Integer explicitHttpStatus, boolean requestNotSent) {
        this.code = code;
        this.explicitHttpStatus = explicitHttpStatus;
        this.requestNotSent = requestNotSent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        return Intrinsics.areEqual(this.code, failure.code) && Intrinsics.areEqual(this.explicitHttpStatus, failure.explicitHttpStatus) && this.requestNotSent == failure.requestNotSent;
    }

    public int hashCode() {
        int hashCode = this.code.hashCode() * 31;
        Integer explicitHttpStatus = this.explicitHttpStatus;
        // Example: code "a" (97), a null status and requestNotSent false give (3007 + 0) * 31 =
        // 93217, plus 1237, for 94454.
        return Boolean.hashCode(this.requestNotSent) + ((hashCode + (explicitHttpStatus == null ? 0 : explicitHttpStatus.hashCode())) * 31);
    }

    public String toString() {
        String code = this.code;
        Integer explicitHttpStatus = this.explicitHttpStatus;
        boolean requestNotSent = this.requestNotSent;
        StringBuilder sb = new StringBuilder("Failure(code=");
        sb.append(code);
        sb.append(", explicitHttpStatus=");
        sb.append(explicitHttpStatus);
        sb.append(", requestNotSent=");
        sb.append(requestNotSent);
        sb.append(")");
        return sb.toString();
    }
}
