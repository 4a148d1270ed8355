package app.location;

import java.util.Locale;

/** The provider endpoint names the app knows (KOREA, WOORI). */
public final class EndpointNames {
    public static final Iterable endpointNames = ProviderOrderValidator.supportedEndpoints;

    private EndpointNames() {
    }

    public static boolean isKnownEndpoint(String endpointId) {
        return ProviderOrderValidator.supportedEndpoints.contains(endpointId.toUpperCase(Locale.ROOT));
    }
}
