/*
 * Narrows IllegalStateException to a distinct type with no added members.
 */
package app.account;

public final class AccountStateException extends IllegalStateException {
}
