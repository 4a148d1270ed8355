package app.account;

/**
 * Validation failure carrying an account error code.
 */
public final class InvalidAccountException extends IllegalArgumentException {
    public final AccountErrorCode error;

    /**
     * No message reaches the superclass; callers read error instead.
     */
    public InvalidAccountException(AccountErrorCode accountErrorCode) {
        this.error = accountErrorCode;
    }
}
