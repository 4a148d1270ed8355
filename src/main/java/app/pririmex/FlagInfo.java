package app.pririmex;

/** Whether the provider has asked for a work start that is not yet answered. */
public final class FlagInfo {
    public final boolean pending;

    public FlagInfo(boolean pending) {
        this.pending = pending;
    }
}
