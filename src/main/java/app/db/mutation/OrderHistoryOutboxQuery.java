/*
 * Reads a bounded batch of pending_mutations rows on the connection passed to h and maps each one
 * into a PendingMutationEntity. A row qualifies when it was created at or after
 * createdFromEpochMillis and was either never reconciled or last reconciled at or before
 * reconciledBeforeEpochMillis. Results come back as an ArrayList, which is empty when nothing
 * matches. The statement is closed on every path, including when an exception is thrown.
 */
package app.db.mutation;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryOutboxQuery implements T2.c_2 {
    /**
     * Inclusive lower bound on createdAtEpochMillis.
     */
    public final long createdFromEpochMillis;
    /**
     * Bound into LIMIT, so 0 yields no rows; in SQLite a negative limit means no upper bound.
     */
    public final int limit;
    /**
     * Inclusive upper bound on lastReconciliationAtEpochMillis; rows whose value is NULL pass
     * regardless of it.
     */
    public final long reconciledBeforeEpochMillis;

    /**
     * Arguments come in the order limit, createdFrom, reconciledBefore, which differs from the
     * field order, so positional calls must follow this signature.
     */
    public OrderHistoryOutboxQuery(int limit, long createdFromEpochMillis, long reconciledBeforeEpochMillis) {
        this.createdFromEpochMillis = createdFromEpochMillis;
        this.reconciledBeforeEpochMillis = reconciledBeforeEpochMillis;
        this.limit = limit;
    }

    @Override
    public final Object h(Object obj) {
        long createdFrom = this.createdFromEpochMillis;
        long reconciledBefore = this.reconciledBeforeEpochMillis;
        int maxRows = this.limit;
        T1.a_2 connection = (T1.a_2) obj;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        // COALESCE(lastReconciliationAtEpochMillis, 0) sorts never-reconciled rows first, then the
        // oldest reconciliations, with createdAt breaking ties. For example, rows A (never
        // reconciled, created 100), B (reconciled 50, created 10) and C (reconciled 50, created 5)
        // come out as A, C, B.
        T1.c_2 statement = connection.A("\n        SELECT * FROM pending_mutations\n        WHERE createdAtEpochMillis >= ?\n          AND (\n            lastReconciliationAtEpochMillis IS NULL\n            OR lastReconciliationAtEpochMillis <= ?\n          )\n        ORDER BY COALESCE(lastReconciliationAtEpochMillis, 0) ASC, createdAtEpochMillis ASC\n        LIMIT ?\n        ");
        try {
            // Positions follow the SQL text: 1 is the creation bound, 2 is the reconciliation
            // bound, and 3 is the row limit, widened to long.
            statement.bindLong(1, createdFrom);
            statement.bindLong(2, reconciledBefore);
            statement.bindLong(3, (long) maxRows);
            int accountIdIndex = a.a_2.B(statement, "accountId");
            int endpointIdIndex = a.a_2.B(statement, "endpointId");
            int providerOrderIdIndex = a.a_2.B(statement, "providerOrderId");
            int actionNameIndex = a.a_2.B(statement, "actionName");
            int originNameIndex = a.a_2.B(statement, "originName");
            int delegatedSessionIdIndex = a.a_2.B(statement, "delegatedSessionId");
            int attemptIdIndex = a.a_2.B(statement, "attemptId");
            int createdAtIndex = a.a_2.B(statement, "createdAtEpochMillis");
            int lastReconciliationAtIndex = a.a_2.B(statement, "lastReconciliationAtEpochMillis");
            int distanceMIndex = a.a_2.B(statement, "distanceM");
            int fareKrwIndex = a.a_2.B(statement, "fareKrw");
            int capabilityGrantRefIndex = a.a_2.B(statement, "capabilityGrantRef");
            int consentVersionIndex = a.a_2.B(statement, "consentVersion");
            int historyRevisionIndex = a.a_2.B(statement, "historyRevision");
            int providerStateCodeIndex = a.a_2.B(statement, "providerStateCode");
            int deliveryOutcomeNameIndex = a.a_2.B(statement, "deliveryOutcomeName");
            int providerResultCodeIndex = a.a_2.B(statement, "providerResultCode");
            int providerExplicitlyRejectedIndex = a.a_2.B(statement, "providerExplicitlyRejected");
            int completionLocalOrderIdIndex = a.a_2.B(statement, "completionLocalOrderId");
            int completionDistanceKmIndex = a.a_2.B(statement, "completionDistanceKm");
            int completionStartShortIndex = a.a_2.B(statement, "completionStartShort");
            int completionEndShortIndex = a.a_2.B(statement, "completionEndShort");
            int completionStartFullIndex = a.a_2.B(statement, "completionStartFull");
            int completionEndFullIndex = a.a_2.B(statement, "completionEndFull");
            int completionVehicleTypeIndex = a.a_2.B(statement, "completionVehicleType");
            int completionFareIndex = a.a_2.B(statement, "completionFare");
            int completionMemoIndex = a.a_2.B(statement, "completionMemo");
            int completionOrderTimeIndex = a.a_2.B(statement, "completionOrderTime");
            ArrayList arrayList = new ArrayList();
            // NOT NULL columns are read directly, while each nullable one is checked with isNull
            // first and becomes null. distanceM and historyRevision are narrowed from long to int.
            // Rows that existed before their columns were added read historyRevision -1 and
            // providerExplicitlyRejected false, from the column defaults -1 and 0. Any nonzero
            // stored flag becomes true.
            while (statement.z()) {
                // This mapping mirrors PendingMutationRowQuery kind 0, so a column added to
                // pending_mutations must be read in both.
                arrayList.add(new PendingMutationEntity(statement.f(accountIdIndex), statement.f(endpointIdIndex), statement.f(providerOrderIdIndex), statement.f(actionNameIndex), statement.f(originNameIndex), statement.isNull(delegatedSessionIdIndex) ? null : statement.f(delegatedSessionIdIndex), statement.f(attemptIdIndex), (long) statement.getLong(createdAtIndex), statement.isNull(lastReconciliationAtIndex) ? null : Long.valueOf((long) statement.getLong(lastReconciliationAtIndex)), statement.isNull(distanceMIndex) ? null : Integer.valueOf((int) statement.getLong(distanceMIndex)), statement.isNull(fareKrwIndex) ? null : Long.valueOf((long) statement.getLong(fareKrwIndex)), statement.isNull(capabilityGrantRefIndex) ? null : statement.f(capabilityGrantRefIndex), statement.isNull(consentVersionIndex) ? null : statement.f(consentVersionIndex), (int) statement.getLong(historyRevisionIndex), statement.isNull(providerStateCodeIndex) ? null : statement.f(providerStateCodeIndex), statement.isNull(deliveryOutcomeNameIndex) ? null : statement.f(deliveryOutcomeNameIndex), statement.isNull(providerResultCodeIndex) ? null : Integer.valueOf((int) statement.getLong(providerResultCodeIndex)), ((int) statement.getLong(providerExplicitlyRejectedIndex)) != 0, statement.isNull(completionLocalOrderIdIndex) ? null : statement.f(completionLocalOrderIdIndex), statement.isNull(completionDistanceKmIndex) ? null : Double.valueOf(statement.getDouble(completionDistanceKmIndex)), statement.isNull(completionStartShortIndex) ? null : statement.f(completionStartShortIndex), statement.isNull(completionEndShortIndex) ? null : statement.f(completionEndShortIndex), statement.isNull(completionStartFullIndex) ? null : statement.f(completionStartFullIndex), statement.isNull(completionEndFullIndex) ? null : statement.f(completionEndFullIndex), statement.isNull(completionVehicleTypeIndex) ? null : statement.f(completionVehicleTypeIndex), statement.isNull(completionFareIndex) ? null : Long.valueOf((long) statement.getLong(completionFareIndex)), statement.isNull(completionMemoIndex) ? null : statement.f(completionMemoIndex), statement.isNull(completionOrderTimeIndex) ? null : statement.f(completionOrderTimeIndex)));
            }
            // The list is created fresh on each call, so the caller owns it.
            return arrayList;
        } finally {
            // Closing in finally runs after the return value is built and also when binding or
            // mapping throws.
            statement.close();
        }
    }
}
