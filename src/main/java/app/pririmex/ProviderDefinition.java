/*
 * Immutable description of a dispatch provider: identifiers, display name, endpoint ids, feature
 * set, review and cancel policies, and whether live transport exists. The constructor assigns the
 * fields and then validates them, throwing IllegalArgumentException at the first broken rule, so
 * it never returns an invalid definition. ProviderRegistry builds its lookup tables from these
 * objects.
 */
package app.pririmex;

import app.util.HashUtils;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class ProviderDefinition {
    public final String providerId;
    public final String displayName;
    public final Set endpointIds;
    public final Set features;
    public final ProviderReviewPolicy reviewPolicy;
    public final ProviderCancelPolicy cancelPolicy;
    /**
     * Whether a live transport exists for the provider; the registry sets it true for PRIRIMEX and
     * false for LOGIQ.
     */
    public final boolean liveTransportAvailable;

    public ProviderDefinition(String providerId, String displayName, Set endpointIds, Set features, ProviderReviewPolicy reviewPolicy, ProviderCancelPolicy cancelPolicy, boolean liveTransportAvailable) {
        this.providerId = providerId;
        this.displayName = displayName;
        this.endpointIds = endpointIds;
        this.features = features;
        this.reviewPolicy = reviewPolicy;
        this.cancelPolicy = cancelPolicy;
        this.liveTransportAvailable = liveTransportAvailable;
        // providerId must be 1 to 32 characters of A-Z, 0-9 or underscore. For example, "PRIRIMEX"
        // passes but "Pririmex" fails. Registry lookups uppercase their input to match this.
        if (!Pattern.compile("[A-Z0-9_]{1,32}").matcher(providerId).matches()) {
            throw new IllegalArgumentException("제공사 식별자가 올바르지 않습니다.");
        }
        // Blank means empty or whitespace only, so " " is rejected as a display name.
        if (StringsKt.isBlank(displayName)) {
            throw new IllegalArgumentException("제공사 표시명이 비어 있습니다.");
        }
        // An empty endpoint set is rejected here, before the per-endpoint checks run.
        if (endpointIds.isEmpty()) {
            throw new IllegalArgumentException("제공사 endpoint가 비어 있습니다.");
        }
        Iterable iterable = endpointIds;
        boolean isCollection = iterable instanceof Collection;
        if (isCollection && ((Collection) iterable).isEmpty()) {
            return;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Endpoint ids follow the same 1 to 32 character A-Z, 0-9 and underscore rule as
            // providerId, so "KOREA" passes and "korea" fails; the first bad id aborts
            // construction.
            if (!Pattern.compile("[A-Z0-9_]{1,32}").matcher((String) it.next()).matches()) {
                throw new IllegalArgumentException("제공사 endpoint 식별자가 올바르지 않습니다.");
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderDefinition)) {
            return false;
        }
        ProviderDefinition providerDefinition = (ProviderDefinition) obj;
        // All seven fields take part: sets compare by contents and policies through their own
        // equals.
        return this.providerId.equals(providerDefinition.providerId) && this.displayName.equals(providerDefinition.displayName) && this.endpointIds.equals(providerDefinition.endpointIds) && this.features.equals(providerDefinition.features) && this.reviewPolicy.equals(providerDefinition.reviewPolicy) && this.cancelPolicy.equals(providerDefinition.cancelPolicy) && this.liveTransportAvailable == providerDefinition.liveTransportAvailable;
    }

    public final int hashCode() {
        // The account identity type is a fixed PHONE_NUMBER constant folded in between endpointIds
        // and features, so it adds the same amount to every hash.
        return Boolean.hashCode(this.liveTransportAvailable) + ((this.cancelPolicy.hashCode() + ((this.reviewPolicy.hashCode() + ((this.features.hashCode() + ((LookupKeyType.PHONE_NUMBER.hashCode() + ((this.endpointIds.hashCode() + HashUtils.combine(this.providerId.hashCode() * 31, this.displayName, 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder builder = HashUtils.toStringBuilder("ProviderDefinition(providerId=", this.providerId, ", displayName=", this.displayName, ", endpointIds=");
        builder.append(this.endpointIds);
        // accountIdentityType is not a field, and toString always reports PHONE_NUMBER for it.
        builder.append(", accountIdentityType=");
        builder.append(LookupKeyType.PHONE_NUMBER);
        builder.append(", features=");
        builder.append(this.features);
        builder.append(", reviewPolicy=");
        builder.append(this.reviewPolicy);
        builder.append(", cancelPolicy=");
        builder.append(this.cancelPolicy);
        builder.append(", liveTransportAvailable=");
        builder.append(this.liveTransportAvailable);
        builder.append(")");
        return builder.toString();
    }
}
