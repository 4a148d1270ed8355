/*
 * Defines an unchecked exception that works as a reusable marker: ABORT carries no message or
 * cause, disables suppression and skips stack-trace capture, and every instance equals every other
 * and shares one fixed hash.
 */
package app.db.mutation;

public final class MutationTransactionAbort extends RuntimeException {
    public static final MutationTransactionAbort ABORT = new MutationTransactionAbort(null, null, false, false);

    public MutationTransactionAbort(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof MutationTransactionAbort);
    }

    @Override
    public final int hashCode() {
        return -1491745505;
    }

    @Override
    public final String toString() {
        return "V2MutationTransactionAbort";
    }
}
