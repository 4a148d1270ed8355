/*
 * Immutable set of six string values for a signed request proof: the issue time, the proof id, the
 * signature, and the nonce's id, expiry and value. They are compared field by field with null-safe
 * equality. All six are strings, so times arrive already formatted and nothing is parsed here.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class ProofHeaders {
    public final String issuedAt;
    public final String proofId;
    public final String signature;
    public final String nonceId;
    public final String nonceExpiresAt;
    public final String nonce;

    public ProofHeaders(String issuedAt, String proofId, String signature, String nonceId, String nonceExpiresAt, String nonce) {
        this.issuedAt = issuedAt;
        this.proofId = proofId;
        this.signature = signature;
        this.nonceId = nonceId;
        this.nonceExpiresAt = nonceExpiresAt;
        this.nonce = nonce;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProofHeaders)) {
            return false;
        }
        ProofHeaders proofHeaders = (ProofHeaders) obj;
        return Intrinsics.areEqual(this.issuedAt, proofHeaders.issuedAt) && Intrinsics.areEqual(this.proofId, proofHeaders.proofId) && Intrinsics.areEqual(this.signature, proofHeaders.signature) && Intrinsics.areEqual(this.nonceId, proofHeaders.nonceId) && Intrinsics.areEqual(this.nonceExpiresAt, proofHeaders.nonceExpiresAt) && Intrinsics.areEqual(this.nonce, proofHeaders.nonce);
    }

    public int hashCode() {
        // issuedAt and nonce are dereferenced directly, so both must be non-null to hash. The
        // middle four fields are folded in through nested HashUtils calls with factor 31, and
        // their nesting order fixes each field's weight.
        return this.nonce.hashCode() + HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(this.issuedAt.hashCode() * 31, this.proofId, 31), this.signature, 31), this.nonceId, 31), this.nonceExpiresAt, 31);
    }

    public String toString() {
        String issuedAt = this.issuedAt;
        String proofId = this.proofId;
        String signature = this.signature;
        String nonceId = this.nonceId;
        String nonceExpiresAt = this.nonceExpiresAt;
        String nonce = this.nonce;
        // The output is labeled V2ProofHeaders and lists fields in declaration order: the builder
        // starts with the first two, appendAll adds signature and nonceId, and the last line adds
        // the expiry and the nonce.
        StringBuilder builder = HashUtils.startBuilder("V2ProofHeaders(issuedAt=", issuedAt, ", proofId=", proofId, ", signature=");
        HashUtils.appendAll(builder, signature, ", nonceId=", nonceId, ", nonceExpiresAt=");
        return builder.append(nonceExpiresAt).append(", nonce=").append(nonce).append(")").toString();
    }
}
