/*
 * Stamps the last reconciliation time, in epoch milliseconds, onto the pending_mutations row
 * identified by account, endpoint, provider order, action and attempt. h prepares the UPDATE on
 * the supplied connection, binds the timestamp first and the five key columns after it, executes
 * it and closes the statement. Unlike the revision and outcome updates it returns Unit instead of
 * a changed-row count, so a caller cannot tell whether any row matched.
 */
package app.db.mutation;

import T1.a_2;
import T1.c_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateReconciliationTime
implements T2.c_2 {
    public final String providerOrderId;
    public final long lastReconciliationAtEpochMillis;
    public final String accountId;
    public final String actionName;
    public final String endpointId;
    public final String attemptId;

    public UpdateReconciliationTime(final long lastReconciliationAtEpochMillis, final String accountId, final String endpointId, final String providerOrderId, final String actionName, final String attemptId) {
        this.lastReconciliationAtEpochMillis = lastReconciliationAtEpochMillis;
        this.accountId = accountId;
        this.endpointId = endpointId;
        this.providerOrderId = providerOrderId;
        this.actionName = actionName;
        this.attemptId = attemptId;
    }

    @Override
    public final Object h(final Object object) {
        try {
            final long lastReconciliationAtEpochMillis = this.lastReconciliationAtEpochMillis;
            final String accountId = this.accountId;
            final String endpointId = this.endpointId;
            final String providerOrderId = this.providerOrderId;
            final String actionName = this.actionName;
            final String attemptId = this.attemptId;
            final a_2 _connection = (a_2)object;
            Intrinsics.checkNotNullParameter((Object)_connection, "_connection");
            final c_2 _stmt = _connection.A("\n        UPDATE pending_mutations\n        SET lastReconciliationAtEpochMillis = ?\n        WHERE accountId = ?\n          AND endpointId = ?\n          AND providerOrderId = ?\n          AND actionName = ?\n          AND attemptId = ?\n        ");
            try {
                // The timestamp is bound as a raw long with no range check, so any value the
                // caller passes, including zero or a negative number, is written as given.
                _stmt.bindLong(1, lastReconciliationAtEpochMillis);
                _stmt.r(2, accountId);
                _stmt.r(3, endpointId);
                _stmt.r(4, providerOrderId);
                _stmt.r(5, actionName);
                _stmt.r(6, attemptId);
                _stmt.z();
            }
            finally {
                _stmt.close();
            }
            // Reached only after the statement has executed and been closed; an exception skips it
            // and goes to the catch.
            return Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T)throwable;
    }
}
