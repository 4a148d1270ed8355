/*
 * Builds rows for Room's insert path for three tables. createQuery picks the SQL by kind and bind
 * fills its placeholders from the matching entity, so both switches must agree on kind and on
 * column order. The static helpers are shared with DefaultCallback.
 */
package support;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.db.mutation.CompletedOrderEntity;
import app.db.mutation.OrderHistoryOutboxEntity;
import app.db.mutation.PendingMutationEntity;

/** Insert adapters of the local tables: kind 6 completed orders, 7 the history outbox (a taken key is ignored), 8 the ledger (a taken key or order is ignored). */
public class IndexedCallback extends EntityInsertAdapter<Object> {
    /**
     * Only 6 and 7 are matched exactly. Every other value is treated as the pending_mutations kind
     * in both switches.
     */
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 6:
                // A plain INSERT: if the localOrderId already exists, SQLite's primary key rejects
                // the row instead of skipping it. Existing rows are rewritten through
                // DefaultCallback's UPDATE.
                return "INSERT INTO `completed_orders` (`accountId`,`endpointId`,`providerOrderId`,`localOrderId`,`distanceKm`,`startShort`,`endShort`,`startFull`,`endFull`,`vehicleType`,`fare`,`memo`,`orderTime`,`completedAtEpochMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                // OR IGNORE turns a conflicting row into a silent no-op: the stored row is left as
                // it was and no error reaches the caller.
                return "INSERT OR IGNORE INTO `order_history_outbox` (`attemptRef`,`revision`,`providerId`,`endpoint`,`providerOrderId`,`action`,`actor`,`outcome`,`requestedAtEpochMillis`,`resolvedAtEpochMillis`,`distanceM`,`fareKrw`,`capabilityGrantRef`,`consentVersion`,`queuedAtEpochMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `pending_mutations` (`accountId`,`endpointId`,`providerOrderId`,`actionName`,`originName`,`delegatedSessionId`,`attemptId`,`createdAtEpochMillis`,`lastReconciliationAtEpochMillis`,`distanceM`,`fareKrw`,`capabilityGrantRef`,`consentVersion`,`historyRevision`,`providerStateCode`,`deliveryOutcomeName`,`providerResultCode`,`providerExplicitlyRejected`,`completionLocalOrderId`,`completionDistanceKm`,`completionStartShort`,`completionEndShort`,`completionStartFull`,`completionEndFull`,`completionVehicleType`,`completionFare`,`completionMemo`,`completionOrderTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SQLiteStatement s, Object entity) {
        // Each case casts the entity to its kind's type, so an entity of the wrong type throws
        // ClassCastException before anything is bound.
        switch (kind) {
            case 6:
                bindCompleted(s, (CompletedOrderEntity) entity, 1);
                return;
            case 7: {
                OrderHistoryOutboxEntity e = (OrderHistoryOutboxEntity) entity;
                // Indices 1 to 15 follow the kind-7 column list one for one. Reordering either
                // side would put values in the wrong columns.
                s.bindText(1, e.attemptRef);
                s.bindLong(2, e.revision);
                s.bindText(3, e.providerId);
                s.bindText(4, e.endpoint);
                s.bindText(5, e.providerOrderId);
                s.bindText(6, e.action);
                s.bindText(7, e.actor);
                s.bindText(8, e.outcome);
                s.bindLong(9, e.requestedAtEpochMillis);
                s.bindLong(10, e.resolvedAtEpochMillis);
                // The nullable distance is widened to a long so that the Long helper binds it,
                // while null still becomes SQL NULL.
                bind(s, 11, e.distanceM == null ? null : (long) e.distanceM);
                bind(s, 12, e.fareKrw);
                bind(s, 13, e.capabilityGrantRef);
                bind(s, 14, e.consentVersion);
                s.bindLong(15, e.queuedAtEpochMillis);
                return;
            }
            default: {
                PendingMutationEntity e = (PendingMutationEntity) entity;
                // Indices 1 to 28 match the 28 pending_mutations columns in order.
                s.bindText(1, e.accountId);
                s.bindText(2, e.endpointId);
                s.bindText(3, e.providerOrderId);
                s.bindText(4, e.actionName);
                s.bindText(5, e.originName);
                bind(s, 6, e.delegatedSessionId);
                s.bindText(7, e.attemptId);
                s.bindLong(8, e.createdAtEpochMillis);
                bind(s, 9, e.lastReconciliationAtEpochMillis);
                bind(s, 10, e.distanceM == null ? null : (long) e.distanceM);
                bind(s, 11, e.fareKrw);
                bind(s, 12, e.capabilityGrantRef);
                bind(s, 13, e.consentVersion);
                s.bindLong(14, e.historyRevision);
                bind(s, 15, e.providerStateCode);
                bind(s, 16, e.deliveryOutcomeName);
                // providerResultCode gets the same widening as distanceM.
                bind(s, 17, e.providerResultCode == null ? null : (long) e.providerResultCode);
                // SQLite has no boolean type, so the flag is stored as 1 or 0 and is never NULL.
                s.bindLong(18, e.providerExplicitlyRejected ? 1 : 0);
                bind(s, 19, e.completionLocalOrderId);
                // The decimal distance is bound with bindDouble, or as NULL; neither helper takes
                // a Double.
                if (e.completionDistanceKm == null) s.bindNull(20); else s.bindDouble(20, e.completionDistanceKm);
                bind(s, 21, e.completionStartShort);
                bind(s, 22, e.completionEndShort);
                bind(s, 23, e.completionStartFull);
                bind(s, 24, e.completionEndFull);
                bind(s, 25, e.completionVehicleType);
                bind(s, 26, e.completionFare);
                bind(s, 27, e.completionMemo);
                bind(s, 28, e.completionOrderTime);
            }
        }
    }

    /** Binds the fourteen columns of a completed order from index first on. */
    static int bindCompleted(SQLiteStatement s, CompletedOrderEntity e, int first) {
        s.bindText(first, e.accountId);
        s.bindText(first + 1, e.endpointId);
        s.bindText(first + 2, e.providerOrderId);
        s.bindText(first + 3, e.localOrderId);
        if (e.distanceKm == null) s.bindNull(first + 4); else s.bindDouble(first + 4, e.distanceKm);
        bind(s, first + 5, e.startShort);
        bind(s, first + 6, e.endShort);
        bind(s, first + 7, e.startFull);
        bind(s, first + 8, e.endFull);
        bind(s, first + 9, e.vehicleType);
        bind(s, first + 10, e.fare);
        bind(s, first + 11, e.memo);
        bind(s, first + 12, e.orderTime);
        s.bindLong(first + 13, e.completedAtEpochMillis);
        // Returns the next free index. Called with first set to 1, it fills indices 1 to 14 and
        // returns 15.
        return first + 14;
    }

    /**
     * A null becomes SQL NULL instead of being passed to bindText.
     */
    static void bind(SQLiteStatement s, int index, String value) {
        if (value == null) s.bindNull(index); else s.bindText(index, value);
    }

    /**
     * The same for Long. The argument's declared type picks the overload at compile time.
     */
    static void bind(SQLiteStatement s, int index, Long value) {
        if (value == null) s.bindNull(index); else s.bindLong(index, value);
    }
}
