/*
 * Three outcomes of a confirmation: app confirmed, app rejected, or remote state unknown.
 */
package app.confirm;

public enum ConfirmationOutcome {
   APP_CONFIRMED,
   APP_REJECTED,
   REMOTE_UNKNOWN;
}
