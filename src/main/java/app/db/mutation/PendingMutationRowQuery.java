/*
 * Lets one pending_mutations row be fetched, deleted or counted, chosen by kind, when h runs on a
 * connection. The shared filter covers the whole primary key, so each statement can touch at most
 * one row. A row stored under a different attemptId is never returned, deleted or counted. Every
 * branch rejects a null connection and closes its statement in finally, whether it returns or
 * throws.
 */
package app.db.mutation;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three statements share one filter: the four primary-key columns plus attemptId. Only kind 1
 * deletes.
 */
public final class PendingMutationRowQuery implements T2.c_2 {
    public final String accountId;
    public final String actionName;
    public final String attemptId;
    public final String endpointId;
    // 0 selects the entry, 1 deletes it, anything else counts matches.
    public final int kind;
    public final String providerOrderId;

    /**
     * Arguments follow the column order of the WHERE clause, with attemptId last and kind after
     * it. kind is not range-checked, so any value other than 0 or 1 runs the count.
     */
    public PendingMutationRowQuery(String accountId, String endpointId, String providerOrderId, String actionName, String attemptId, int kind) {
        this.kind = kind;
        this.accountId = accountId;
        this.endpointId = endpointId;
        this.providerOrderId = providerOrderId;
        this.actionName = actionName;
        this.attemptId = attemptId;
    }

    @Override
    public final Object h(Object obj) {
        // Shared by the delete and count branches to hold the int before it is boxed.
        int rowCount;
        // Each branch passes the same five values with positions 1 to 5, in the order accountId,
        // endpointId, providerOrderId, actionName, attemptId, matching its SQL text. Changing the
        // filter in one SQL string means changing the other two to match.
        switch (this.kind) {
            case 0: {
                String accountId = this.accountId;
                String endpointId = this.endpointId;
                String providerOrderId = this.providerOrderId;
                String actionName = this.actionName;
                String attemptId = this.attemptId;
                T1.a_2 connection = (T1.a_2) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The filter holds the full primary key, so at most one row can match and LIMIT 1
                // never drops a row here.
                T1.c_2 statement = connection.A("\n        SELECT * FROM pending_mutations\n        WHERE accountId = ?\n          AND endpointId = ?\n          AND providerOrderId = ?\n          AND actionName = ?\n          AND attemptId = ?\n        LIMIT 1\n        ");
                PendingMutationEntity pendingMutationEntity = null;
                try {
                    statement.r(1, accountId);
                    statement.r(2, endpointId);
                    statement.r(3, providerOrderId);
                    statement.r(4, actionName);
                    statement.r(5, attemptId);
                    // Column positions are looked up by name, as in OrderHistoryOutboxQuery, and
                    // the mapping below fills the same constructor slots from the same columns.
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
                    // If no row comes back, the entity stays null. The caller then gets null both
                    // for a missing key and for a row held under another attemptId; for example, a
                    // stored row with attemptId x queried with y yields null.
                    if (statement.z()) {
                        // Rows that existed before migration steps 1 and 2 read historyRevision -1
                        // and providerExplicitlyRejected false from the column defaults.
                        // completionDistanceKm is the only REAL column and is read as a Double.
                        pendingMutationEntity = new PendingMutationEntity(statement.f(accountIdIndex), statement.f(endpointIdIndex), statement.f(providerOrderIdIndex), statement.f(actionNameIndex), statement.f(originNameIndex), statement.isNull(delegatedSessionIdIndex) ? null : statement.f(delegatedSessionIdIndex), statement.f(attemptIdIndex), (long) statement.getLong(createdAtIndex), statement.isNull(lastReconciliationAtIndex) ? null : Long.valueOf((long) statement.getLong(lastReconciliationAtIndex)), statement.isNull(distanceMIndex) ? null : Integer.valueOf((int) statement.getLong(distanceMIndex)), statement.isNull(fareKrwIndex) ? null : Long.valueOf((long) statement.getLong(fareKrwIndex)), statement.isNull(capabilityGrantRefIndex) ? null : statement.f(capabilityGrantRefIndex), statement.isNull(consentVersionIndex) ? null : statement.f(consentVersionIndex), (int) statement.getLong(historyRevisionIndex), statement.isNull(providerStateCodeIndex) ? null : statement.f(providerStateCodeIndex), statement.isNull(deliveryOutcomeNameIndex) ? null : statement.f(deliveryOutcomeNameIndex), statement.isNull(providerResultCodeIndex) ? null : Integer.valueOf((int) statement.getLong(providerResultCodeIndex)), ((int) statement.getLong(providerExplicitlyRejectedIndex)) != 0, statement.isNull(completionLocalOrderIdIndex) ? null : statement.f(completionLocalOrderIdIndex), statement.isNull(completionDistanceKmIndex) ? null : Double.valueOf(statement.getDouble(completionDistanceKmIndex)), statement.isNull(completionStartShortIndex) ? null : statement.f(completionStartShortIndex), statement.isNull(completionEndShortIndex) ? null : statement.f(completionEndShortIndex), statement.isNull(completionStartFullIndex) ? null : statement.f(completionStartFullIndex), statement.isNull(completionEndFullIndex) ? null : statement.f(completionEndFullIndex), statement.isNull(completionVehicleTypeIndex) ? null : statement.f(completionVehicleTypeIndex), statement.isNull(completionFareIndex) ? null : Long.valueOf((long) statement.getLong(completionFareIndex)), statement.isNull(completionMemoIndex) ? null : statement.f(completionMemoIndex), statement.isNull(completionOrderTimeIndex) ? null : statement.f(completionOrderTimeIndex));
                        // Returning from inside try still runs the finally close before the value
                        // reaches the caller.
                        return pendingMutationEntity;
                    }
                } finally {
                    statement.close();
                }
                // Reached only when no row came back, so the value is still null here.
                return pendingMutationEntity;
            }
            case 1: {
                String accountId = this.accountId;
                String endpointId = this.endpointId;
                String providerOrderId = this.providerOrderId;
                String actionName = this.actionName;
                String attemptId = this.attemptId;
                T1.a_2 connection = (T1.a_2) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The DELETE removes nothing when the key matches but attemptId differs, so
                // another attempt's row for the same key survives.
                T1.c_2 statement = connection.A("\n        DELETE FROM pending_mutations\n        WHERE accountId = ?\n          AND endpointId = ?\n          AND providerOrderId = ?\n          AND actionName = ?\n          AND attemptId = ?\n        ");
                try {
                    statement.r(1, accountId);
                    statement.r(2, endpointId);
                    statement.r(3, providerOrderId);
                    statement.r(4, actionName);
                    statement.r(5, attemptId);
                    statement.z();
                    // The helper receives the connection rather than the statement, and its int
                    // result is boxed into the Integer this branch returns.
                    rowCount = W2.a_2.D(connection);
                    return Integer.valueOf(rowCount);
                } finally {
                    statement.close();
                }
            }
            default: {
                String accountId = this.accountId;
                String endpointId = this.endpointId;
                String providerOrderId = this.providerOrderId;
                String actionName = this.actionName;
                String attemptId = this.attemptId;
                T1.a_2 connection = (T1.a_2) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // COUNT(*) always yields one row, and with the full primary key in the filter its
                // value is 0 or 1. For example, it is 1 when the stored row has this attemptId and
                // 0 when it holds another.
                T1.c_2 statement = connection.A("\n        SELECT COUNT(*) FROM pending_mutations\n        WHERE accountId = ?\n          AND endpointId = ?\n          AND providerOrderId = ?\n          AND actionName = ?\n          AND attemptId = ?\n        ");
                try {
                    statement.r(1, accountId);
                    statement.r(2, endpointId);
                    statement.r(3, providerOrderId);
                    statement.r(4, actionName);
                    statement.r(5, attemptId);
                    // getLong(0) reads the single COUNT column; the fallback 0 covers the path
                    // where no row is read.
                    rowCount = statement.z() ? (int) statement.getLong(0) : 0;
                    return Integer.valueOf(rowCount);
                } finally {
                    statement.close();
                }
            }
        }
    }
}
