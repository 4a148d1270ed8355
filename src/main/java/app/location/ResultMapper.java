package app.location;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each SessionKey to a newly created ProviderClient, so no client is shared between calls:
 * variant 0 for reads, any other for order delivery.
 */
public final class ResultMapper implements T2.c_2 {
    public final int variant;
    public final ProviderV2 provider;

    public ResultMapper(ProviderV2 provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    @Override
    public final Object h(Object obj) {
        int variant = this.variant;
        SessionKey key = (SessionKey) obj;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(key, "it");
                return new ProviderClient(this.provider.clientFactory, key.endpoint, PlaceCodec.DEFAULT, ProviderService.SEQ_READ);
            default:
                Intrinsics.checkNotNullParameter(key, "it");
                return new ProviderClient(this.provider.clientFactory, key.endpoint, PlaceCodec.DEFAULT, ProviderService.ORDER_DELIVERY);
        }
    }
}
