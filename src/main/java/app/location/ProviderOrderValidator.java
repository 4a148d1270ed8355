package app.location;

import java.util.Locale;
import java.util.Set;

public abstract class ProviderOrderValidator {
    public static final Set supportedEndpoints = G2.m_2.u0(new String[]{"KOREA", "WOORI"});

    /**
     * Returns an error code, or null when acceptable. Unsupported endpoints return null unchecked.
     * State "99" is rejected first; order id "0" passes only in state "11". A null state counts as
     * empty.
     */
    public static final String validateProviderOrder(String endpointId, String providerOrderId, String stateCode) {
        U2.j_2.e(endpointId, "endpointId");
        U2.j_2.e(providerOrderId, "providerOrderId");
        String uppercaseEndpointId = c3.e_2.K0(endpointId).toString().toUpperCase(Locale.ROOT);
        U2.j_2.d(uppercaseEndpointId, "toUpperCase(...)");
        if (!supportedEndpoints.contains(uppercaseEndpointId)) {
            return null;
        }
        String tail = c3.e_2.K0(providerOrderId).toString();
        String state = stateCode != null ? c3.e_2.K0(stateCode).toString() : null;
        if (state == null) {
            state = "";
        }
        if (state.equals("99")) {
            return "PROVIDER_ORDER_OUT_OF_RANGE";
        }
        return (U2.j_2.a(tail, "0") && !state.equals("11")) ? "PROVIDER_ORDER_NOT_ACCEPTABLE" : null;
    }
}
