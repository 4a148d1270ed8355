package app.network;

import U2.j_2;

/**
 * Session state wrapping an AuthResult. equals and hashCode delegate to it, so result must be
 * non-null.
 */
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
        return j_2.a(this.result, ((Rejected) obj).result);
    }

    public int hashCode() {
        return this.result.hashCode();
    }

    public String toString() {
        return "Rejected(result=" + this.result + ")";
    }
}
