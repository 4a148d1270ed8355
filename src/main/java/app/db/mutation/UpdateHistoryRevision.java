/*
 * Advances the historyRevision of one pending_mutations row as a compare-and-set. h binds the new
 * revision, the five key columns and the expected revision, runs the UPDATE and returns the
 * changed-row count. The WHERE clause also requires the stored revision to equal
 * expectedHistoryRevision. If another writer has already moved the revision, this update changes
 * nothing, and the caller sees a count of zero.
 */
package app.db.mutation;

import T1.a_2;
import T1.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateHistoryRevision
implements T2.c_2 {
    public final String accountId;
    public final int historyRevision;
    public final String providerOrderId;
    public final String endpointId;
    public final String actionName;
    public final String attemptId;
    public final int expectedHistoryRevision;

    /**
     * historyRevision is the value written and expectedHistoryRevision is the value the row must
     * currently hold. For example, writing 5 while expecting 4 succeeds only if the row still
     * holds 4.
     */
    public UpdateHistoryRevision(final int historyRevision, final String accountId, final String endpointId, final String providerOrderId, final String actionName, final String attemptId, final int expectedHistoryRevision) {
        this.historyRevision = historyRevision;
        this.accountId = accountId;
        this.endpointId = endpointId;
        this.providerOrderId = providerOrderId;
        this.actionName = actionName;
        this.attemptId = attemptId;
        this.expectedHistoryRevision = expectedHistoryRevision;
    }

    @Override
    public final Object h(final Object object) {
        try {
            final int historyRevision = this.historyRevision;
            final String accountId = this.accountId;
            final String endpointId = this.endpointId;
            final String providerOrderId = this.providerOrderId;
            final String actionName = this.actionName;
            final String attemptId = this.attemptId;
            final int expectedHistoryRevision = this.expectedHistoryRevision;
            final a_2 _connection = (a_2)object;
            Intrinsics.checkNotNullParameter((Object)_connection, "_connection");
            final c_2 _stmt = _connection.A("\n        UPDATE pending_mutations\n        SET historyRevision = ?\n        WHERE accountId = ?\n          AND endpointId = ?\n          AND providerOrderId = ?\n          AND actionName = ?\n          AND attemptId = ?\n          AND historyRevision = ?\n        ");
            try {
                // Placeholder 1 takes the new value and placeholder 7 the expected one; swapping
                // them would make the update match the wrong revision.
                _stmt.bindLong(1, (long)historyRevision);
                _stmt.r(2, accountId);
                _stmt.r(3, endpointId);
                _stmt.r(4, providerOrderId);
                _stmt.r(5, actionName);
                _stmt.r(6, attemptId);
                _stmt.bindLong(7, (long)expectedHistoryRevision);
                _stmt.z();
                // Number of rows changed; zero when the expected revision no longer matches.
                return W2.a_2.D(_connection);
            }
            finally {
                // Closed in finally so the statement is released even when execution throws.
                _stmt.close();
            }
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T)throwable;
    }
}
