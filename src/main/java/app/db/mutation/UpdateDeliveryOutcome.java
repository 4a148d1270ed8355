/*
 * Records a delivery outcome on one pending_mutations row as a callback run against a connection.
 * The constructor captures the outcome values and the five-part row key. h prepares the UPDATE,
 * binds them in placeholder order, executes it and returns the changed-row count from W2.a_2.D.
 * The row is matched on accountId, endpointId, providerOrderId, actionName and attemptId together,
 * so a mismatch in any one of them leaves zero rows changed.
 */
package app.db.mutation;

import T1.a_2;
import T1.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDeliveryOutcome
implements T2.c_2 {
    public final String deliveryOutcomeName;
    public final String providerOrderId;
    public final String actionName;
    public final String attemptId;
    public final boolean providerExplicitlyRejected;
    public final String accountId;
    public final Integer providerResultCode;
    public final String endpointId;

    /**
     * Constructor parameter order differs from the SQL bind order, and h binds each field to its
     * placeholder by position. Swapping two String arguments at a call site would therefore write
     * to another row or store a value in the wrong column without any error.
     */
    public UpdateDeliveryOutcome(final String deliveryOutcomeName, final Integer providerResultCode, final boolean providerExplicitlyRejected, final String accountId, final String endpointId, final String providerOrderId, final String actionName, final String attemptId) {
        this.deliveryOutcomeName = deliveryOutcomeName;
        this.providerResultCode = providerResultCode;
        this.providerExplicitlyRejected = providerExplicitlyRejected;
        this.accountId = accountId;
        this.endpointId = endpointId;
        this.providerOrderId = providerOrderId;
        this.actionName = actionName;
        this.attemptId = attemptId;
    }

    @Override
    public final Object h(final Object object) {
        try {
            final String deliveryOutcomeName = this.deliveryOutcomeName;
            final Integer providerResultCode = this.providerResultCode;
            final boolean providerExplicitlyRejected = this.providerExplicitlyRejected;
            final String accountId = this.accountId;
            final String endpointId = this.endpointId;
            final String providerOrderId = this.providerOrderId;
            final String actionName = this.actionName;
            final String attemptId = this.attemptId;
            // The argument must be the connection object; any other type fails the cast with
            // ClassCastException, which the outer catch rethrows unchanged.
            final a_2 _connection = (a_2)object;
            Intrinsics.checkNotNullParameter((Object)_connection, "_connection");
            final c_2 _stmt = _connection.A("\n        UPDATE pending_mutations\n        SET deliveryOutcomeName = ?,\n            providerResultCode = ?,\n            providerExplicitlyRejected = ?\n        WHERE accountId = ?\n          AND endpointId = ?\n          AND providerOrderId = ?\n          AND actionName = ?\n          AND attemptId = ?\n        ");
            try {
                _stmt.r(1, deliveryOutcomeName);
                // A null result code is stored as SQL NULL rather than 0, so an absent code stays
                // distinct from a code of zero.
                if (providerResultCode == null) {
                    _stmt.bindNull(2);
                }
                else {
                    _stmt.bindLong(2, (long)((Number)providerResultCode).intValue());
                }
                // The boolean is stored as the integer 1 or 0.
                _stmt.bindLong(3, providerExplicitlyRejected ? 1 : 0);
                _stmt.r(4, accountId);
                _stmt.r(5, endpointId);
                _stmt.r(6, providerOrderId);
                _stmt.r(7, actionName);
                _stmt.r(8, attemptId);
                _stmt.z();
                // Number of rows changed by this update.
                return W2.a_2.D(_connection);
            }
            finally {
                // Closed in finally so the statement is released even when binding or execution
                // throws.
                _stmt.close();
            }
        }
        catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown as is rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown from a method that declares
     * none. The RuntimeException return type is never produced; it only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T)throwable;
    }
}
