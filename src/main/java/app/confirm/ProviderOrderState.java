/*
 * Five order states; ProviderOrderStateSnapshot pairs one with a raw code.
 */
package app.confirm;

public enum ProviderOrderState {
    AVAILABLE,
    IN_PROGRESS,
    CANCELLED,
    COMPLETED,
    UNKNOWN
}
