/*
 * Holds what came back for one order action and turns it into a delivery result: no reply, an
 * accepted reply, or a rejected one that carries the provider's result code.
 */
package app.pririmex;

import app.confirm.DeliveryOutcome;
import app.confirm.ProviderDeliveryResult;
import java.util.List;

/**
 * The provider's reply to an order action: reply command 101 with result code 0 (field 1) is
 * success. responded is false when no reply came in time.
 */
public final class PririmexOrderActionResult {
    public final PririmexOrderActionType type;
    public final boolean responded;
    public final List<String> responseFields;
    public final int responseCommand;
    public final Integer responseResultCode;

    public PririmexOrderActionResult(PririmexOrderActionType type, boolean responded, List<String> responseFields, int responseCommand, Integer responseResultCode) {
        this.type = type;
        this.responded = responded;
        this.responseFields = responseFields;
        this.responseCommand = responseCommand;
        this.responseResultCode = responseResultCode;
    }

    public boolean succeeded() {
        // A null result code counts as failure, as does any reply command other than 101;
        // SessionClient gives null when field 1 is blank.
        return responded && responseCommand == 101 && responseResultCode != null && responseResultCode == 0;
    }

    public ProviderDeliveryResult toDeliveryResult(Endpoint endpoint) {
        if (!responded) {
            return new ProviderDeliveryResult(DeliveryOutcome.NO_RESPONSE, "PROVIDER_NO_RESPONSE", null, false);
        }
        boolean ok = succeeded();
        // A reply with command 101 and code 7 yields RESPONSE_RECEIVED, PROVIDER_REJECTED, 7 and
        // true; the endpoint plays no part in the result.
        return new ProviderDeliveryResult(DeliveryOutcome.RESPONSE_RECEIVED, ok ? null : "PROVIDER_REJECTED", responseResultCode, !ok);
    }
}
