/*
 * Checks the order and confirm validators on raw endpoint and state strings. Values are trimmed
 * and endpoint case is ignored, and an endpoint the validators do not support passes with null.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ProviderOrderValidatorTest {
    @Test
    public void checksOnlySupportedEndpointsAndTheirStates() {
        assertEquals("PROVIDER_ORDER_OUT_OF_RANGE", ProviderOrderValidator.validateProviderOrder(" korea ", "123", " 99 "));
        assertEquals("PROVIDER_ORDER_NOT_ACCEPTABLE", ProviderOrderValidator.validateProviderOrder("WOORI", " 0 ", null));
        assertNull(ProviderOrderValidator.validateProviderOrder("WOORI", "0", "11"));
        assertNull(ProviderOrderValidator.validateProviderOrder("OTHER", "0", "99"));
        // State 12 cannot be confirmed, while 11 on the next line can.
        assertEquals("PROVIDER_ORDER_NOT_CONFIRMABLE", ProviderConfirmValidator.validateConfirm("korea", " 12 "));
        assertNull(ProviderConfirmValidator.validateConfirm("korea", " 11 "));
    }
}
