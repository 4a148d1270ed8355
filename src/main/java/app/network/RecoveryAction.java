/*
 * Recovery steps that can be attached to an action-required result; exactly one constant exists.
 */
package app.network;

public enum RecoveryAction {
    CONFIRM_DEVICE_CONNECTION_RESET
}
