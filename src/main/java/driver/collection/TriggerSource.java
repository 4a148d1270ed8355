/*
 * Origin of a collection start; only USER_ACTION is marked as user initiated.
 */
package driver.collection;

public enum TriggerSource {
    USER_ACTION(true),
    APP_OPEN(false),
    PROCESS_RESTORE(false);

    public final boolean userInitiated;

    TriggerSource(boolean userInitiated) {
        this.userInitiated = userInitiated;
    }

    public final boolean getUserInitiated() {
        return this.userInitiated;
    }
}
