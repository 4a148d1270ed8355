package app.location;

/** What a provider call does: one of the four order actions, or a read of orders. */
public enum ProviderRequestAction {
    ACCEPT,
    CONFIRM,
    CANCEL,
    COMPLETE,
    READ
}
