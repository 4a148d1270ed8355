/*
 * Four delivery outcomes, held by ProviderDeliveryResult and by
 * ProviderMutationRequest.persistedDeliveryOutcome.
 */
package app.confirm;

public enum DeliveryOutcome {
    NOT_SENT,
    RESPONSE_RECEIVED,
    NO_RESPONSE,
    TRANSPORT_FAILED
}
