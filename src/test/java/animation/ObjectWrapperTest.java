package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.location.AuthStateCache;
import app.location.ProviderAction;
import app.location.ProviderAuthorizationSnapshot;
import app.location.ProviderGrantScope;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;

public class ObjectWrapperTest {
    /** A collection run's token stays current until the generation moves on. */
    @Test
    public void runTokenIsCurrentUntilTheGenerationAdvances() {
        ObjectWrapper generation = new ObjectWrapper(19);
        assertTrue(generation.isCurrent(0L));
        long next = ((AtomicLong) generation.value).incrementAndGet();
        assertFalse(generation.isCurrent(0L));
        assertTrue(generation.isCurrent(next));
    }

    /** Only the account's own known providers with an order-read grant count, uppercased once each. */
    @Test
    public void grantedProvidersAreTheAccountsKnownOrderReadProviders() {
        Map<ProviderGrantScope, Set<ProviderAction>> grants = new LinkedHashMap<>();
        grants.put(new ProviderGrantScope("010-1111", "korea"), EnumSet.of(ProviderAction.ORDER_READ));
        grants.put(new ProviderGrantScope("010-1111", "KOREA"), EnumSet.of(ProviderAction.ORDER_READ));
        grants.put(new ProviderGrantScope("010-1111", "woori"), EnumSet.noneOf(ProviderAction.class));
        grants.put(new ProviderGrantScope("010-1111", "elsewhere"), EnumSet.of(ProviderAction.ORDER_READ));
        grants.put(new ProviderGrantScope("010-2222", "woori"), EnumSet.of(ProviderAction.ORDER_READ));
        AuthStateCache.update(new ProviderAuthorizationSnapshot(grants, true, true, false, Long.MAX_VALUE, 0L, "ref", "v1", null));
        try {
            assertEquals(Collections.singleton("KOREA"), new ObjectWrapper(16).grantedProviders("010-1111"));
        } finally {
            AuthStateCache.instance.clear();
        }
    }
}
