/*
 * Capabilities a provider may advertise; ProviderRegistry assigns each provider its own subset of
 * these.
 */
package app.pririmex;

public enum ProviderFeature {
    AVAILABLE_ORDER_READ,
    ACTIVE_ORDER_READ,
    COMPLETED_ORDER_READ,
    ORDER_DETAIL_READ,
    DRIVER_INFO_READ,
    SETTLEMENT_READ,
    GENERAL_DISPATCH,
    AUTO_DISPATCH,
    SPLIT_ENDPOINT_LIST,
    ORDER_NATURE_FILTER,
    CANCEL_AVAILABLE_TIME_INPUT
}
