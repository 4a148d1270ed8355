/*
 * Three action values: open a confirmation, clear a result, remember a failure.
 */
package app.update;

public enum ConfirmationAction {
    OPEN_CONFIRMATION,
    CLEAR_RESULT,
    REMEMBER_FAILURE
}
