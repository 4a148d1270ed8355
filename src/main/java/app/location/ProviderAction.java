package app.location;

/** What an entitlement grant allows on one account's provider (also read as OrderCapability). */
public enum ProviderAction {
    ORDER_READ,
    ORDER_ACCEPT,
    ORDER_CONFIRM,
    ORDER_CANCEL,
    ORDER_COMPLETE,
    AUTO_ACCEPT,
    AUTO_REACCEPT,
    AUTO_CANCEL
}
