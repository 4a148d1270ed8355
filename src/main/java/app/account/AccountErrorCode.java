package app.account;

/** Account validation error codes. */
public enum AccountErrorCode {

    /**
     * Stored in InvalidAccountException.error to say which validation failed.
     */
    INVALID_PHONE_NUMBER,
    CONSENT_REQUIRED,
    MAX_ACCOUNTS_REACHED,
    ACCOUNT_NOT_FOUND
}
