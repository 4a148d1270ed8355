/*
 * Decides whether a provider order may be confirmed. Endpoints other than KOREA or WOORI, compared
 * case-insensitively, pass with null. A supported endpoint passes only with state code 11 after
 * trimming; otherwise the result is PROVIDER_ORDER_NOT_CONFIRMABLE.
 */
package app.location;

import java.util.Locale;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ProviderConfirmValidator {
    public static final Set supportedEndpoints = SetsKt.setOf(new String[]{"KOREA", "WOORI"});

    public static final String validateConfirm(String endpointId, String stateCode) {
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        String uppercaseEndpointId = endpointId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(uppercaseEndpointId, "toUpperCase(...)");
        if (!supportedEndpoints.contains(uppercaseEndpointId)) {
            return null;
        }
        // Example: ("woori", " 11 ") returns null, while ("KOREA", null) or ("KOREA", "12")
        // returns the error code. The state is trimmed, but the endpoint itself is not.
        if (Intrinsics.areEqual(stateCode != null ? StringsKt.trim(stateCode).toString() : null, "11")) {
            return null;
        }
        return "PROVIDER_ORDER_NOT_CONFIRMABLE";
    }
}
