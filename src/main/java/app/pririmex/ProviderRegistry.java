/*
 * Static catalog of the known providers, built once at class load. The provider list feeds two
 * lookups, one by provider id and one by endpoint id, and displayNameFor consults the endpoint
 * index first and the id map second. Any definition or policy that fails its constructor checks,
 * or any endpoint id claimed twice, fails class initialization.
 */
package app.pririmex;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.MapBuilder;

public abstract class ProviderRegistry {

    public static final List<ProviderDefinition> providers;

    public static final LinkedHashMap<String, ProviderDefinition> providersById;

    public static final Map<String, ProviderDefinition> endpointIndex;

    static {
        // PRIRIMEX serves the KOREA and WOORI endpoints with a 45 s default review window. LOGIQ
        // has a single endpoint, a provider-controlled 10 s window and no live transport.
        List<ProviderDefinition> providerList = CollectionsKt.listOf(
                new ProviderDefinition("PRIRIMEX", "인성", SetsKt.setOf("KOREA", "WOORI"), SetsKt.setOf((Object[]) new ProviderFeature[]{ProviderFeature.AVAILABLE_ORDER_READ, ProviderFeature.ACTIVE_ORDER_READ, ProviderFeature.ORDER_DETAIL_READ, ProviderFeature.DRIVER_INFO_READ, ProviderFeature.GENERAL_DISPATCH, ProviderFeature.AUTO_DISPATCH, ProviderFeature.SPLIT_ENDPOINT_LIST, ProviderFeature.ORDER_NATURE_FILTER, ProviderFeature.CANCEL_AVAILABLE_TIME_INPUT}), new ProviderReviewPolicy(false, 45, 30, 55, 5), new ProviderCancelPolicy(PenaltyKind.REPORTED_COOLDOWN, 10, true), true),
                new ProviderDefinition("LOGIQ", "로지Q", SetsKt.setOf("LOGIQ"), SetsKt.setOf((Object[]) new ProviderFeature[]{ProviderFeature.AVAILABLE_ORDER_READ, ProviderFeature.ACTIVE_ORDER_READ, ProviderFeature.COMPLETED_ORDER_READ, ProviderFeature.ORDER_DETAIL_READ, ProviderFeature.DRIVER_INFO_READ, ProviderFeature.SETTLEMENT_READ, ProviderFeature.GENERAL_DISPATCH, ProviderFeature.AUTO_DISPATCH}), new ProviderReviewPolicy(true, 10, 10, 10, 1), new ProviderCancelPolicy(PenaltyKind.REPORTED_NONE, null, false), false)
        );
        providers = providerList;
        int capacity = MapsKt.mapCapacity(providerList.size());
        // Capacity is sized from the list but never drops below 16, and LinkedHashMap keeps the
        // list order for iteration.
        LinkedHashMap<String, ProviderDefinition> byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ProviderDefinition provider : providerList) {
            byId.put(provider.providerId, provider);
        }
        providersById = byId;
        // Each endpoint id may belong to only one provider.
        MapBuilder<String, ProviderDefinition> endpointIndexBuilder = new MapBuilder<>();
        Iterator it = providerList.iterator();
        while (it.hasNext()) {
            ProviderDefinition providerDefinition = (ProviderDefinition) it.next();
            Iterator it2 = providerDefinition.endpointIds.iterator();
            while (it2.hasNext()) {
                String endpointId = (String) it2.next();
                // put returns the previous owner, so a non-null result means a second provider
                // claimed the same endpoint id.
                if (endpointIndexBuilder.put(endpointId, providerDefinition) != null) {
                    throw new IllegalStateException(("중복 Provider endpoint입니다: " + endpointId).toString());
                }
            }
        }
        endpointIndex = endpointIndexBuilder.build();
    }

    public static String displayNameFor(String endpointOrProviderId) {
        String displayName;
        // Upper-casing with Locale.ROOT lets lowercase input such as "woori" hit the upper-case
        // keys without locale-specific case rules.
        String upperCase = endpointOrProviderId.toUpperCase(Locale.ROOT);
        ProviderDefinition providerDefinition = (ProviderDefinition) endpointIndex.get(upperCase);
        if (providerDefinition != null) {
            // Each Pririmex endpoint gets its own numbered display name.
            if (!upperCase.equals("KOREA")) {
                // For example, "korea" gives 인성1, "WOORI" gives 인성2, and "logiq" matches the LOGIQ
                // endpoint and returns its display name.
                return upperCase.equals("WOORI") ? "인성2" : providerDefinition.displayName;
            }
            displayName = "인성1";
        } else {
            ProviderDefinition providerDefinition2 = (ProviderDefinition) providersById.get(upperCase);
            // This branch is reached only for keys that are not endpoints, such as "pririmex",
            // which yields the PRIRIMEX display name. An unknown id is returned as given, in its
            // original case.
            displayName = providerDefinition2 != null ? providerDefinition2.displayName : endpointOrProviderId;
        }
        return displayName;
    }
}
