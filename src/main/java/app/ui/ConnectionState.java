package app.ui;

/** The collection service's connection to the provider, as the screen shows it. */
public enum ConnectionState {
    STOPPED,
    CONNECTING,
    CONNECTED,
    RECONNECTING
}
