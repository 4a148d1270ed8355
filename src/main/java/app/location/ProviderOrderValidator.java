/*
 * Screens a provider order before use, returning an error code or null. Only KOREA and WOORI are
 * checked, after trimming and uppercasing, and every other endpoint passes with null.
 */
package app.location;

import java.util.Locale;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ProviderOrderValidator {
    public static final Set supportedEndpoints = SetsKt.setOf(new String[]{"KOREA", "WOORI"});

    public static final String validateProviderOrder(String endpointId, String providerOrderId, String stateCode) {
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(providerOrderId, "providerOrderId");
        String uppercaseEndpointId = StringsKt.trim(endpointId).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(uppercaseEndpointId, "toUpperCase(...)");
        if (!supportedEndpoints.contains(uppercaseEndpointId)) {
            return null;
        }
        String tail = StringsKt.trim(providerOrderId).toString();
        String state = stateCode != null ? StringsKt.trim(stateCode).toString() : null;
        if (state == null) {
            state = "";
        }
        // State 99 fails regardless of the order id. A null state is treated as empty.
        if (state.equals("99")) {
            return "PROVIDER_ORDER_OUT_OF_RANGE";
        }
        // Order id 0, after trimming, is refused unless the state is 11. Examples: (" korea ", " 0
        // ", null) gives PROVIDER_ORDER_NOT_ACCEPTABLE, and ("KOREA", "0", "11") gives null.
        return (Intrinsics.areEqual(tail, "0") && !state.equals("11")) ? "PROVIDER_ORDER_NOT_ACCEPTABLE" : null;
    }
}
