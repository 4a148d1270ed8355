/*
 * Value key made of four non-null parts: account, endpoint, provider order and OrderAction. It
 * holds the same four values that ProviderMutationRequest keeps in its first fields, but without
 * that class's blank checks or length caps, so empty strings are accepted here. Two keys are equal
 * exactly when all four parts match.
 */
package app.confirm;

import kotlin.jvm.internal.Intrinsics;

public final class UnresolvedOrderMutation {
    public final String accountId;
    public final String endpointId;
    public final String providerOrderId;
    public final OrderAction action;

    public UnresolvedOrderMutation(String accountId, String endpointId, String providerOrderId, OrderAction action) {
        // Each field is passed to Intrinsics.checkNotNullParameter. hashCode dereferences all four without null checks.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(providerOrderId, "providerOrderId");
        Intrinsics.checkNotNullParameter(action, "action");
        this.accountId = accountId;
        this.endpointId = endpointId;
        this.providerOrderId = providerOrderId;
        this.action = action;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UnresolvedOrderMutation)) return false;
        UnresolvedOrderMutation other = (UnresolvedOrderMutation) o;
        return Intrinsics.areEqual(this.accountId, other.accountId) && Intrinsics.areEqual(this.endpointId, other.endpointId) && Intrinsics.areEqual(this.providerOrderId, other.providerOrderId) && this.action == other.action;
    }

    public int hashCode() {
        int result = this.accountId.hashCode() * 31;
        String str = this.endpointId;
        int strHc = str.hashCode();
        int result2 = (result + strHc) * 31;
        String str2 = this.providerOrderId;
        int strHc2 = str2.hashCode();
        int result3 = (result2 + strHc2) * 31;
        // Folds the four parts in order, multiplying by 31 between them. For example, with all
        // three strings empty each string hash is 0, so the result is just action.hashCode().
        return result3 + this.action.hashCode();
    }

    public String toString() {
        return "UnresolvedOrderMutation(accountId=" + this.accountId + ", endpointId=" + this.endpointId + ", providerOrderId=" + this.providerOrderId + ", action=" + this.action + ")";
    }
}
