/*
 * Rewrites an existing completed_orders row in full. IndexedCallback.bindCompleted binds all
 * fourteen columns at indices 1 to 14, and the row's localOrderId is then bound to the WHERE
 * placeholder, so only the row with that id changes.
 */
package support;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import app.db.mutation.CompletedOrderEntity;

/** Update adapter of completed orders, by local order id (the upsert's second half). */
public final class DefaultCallback extends EntityDeleteOrUpdateAdapter<Object> {
    @Override
    protected String createQuery() {
        return "UPDATE `completed_orders` SET `accountId` = ?,`endpointId` = ?,`providerOrderId` = ?,`localOrderId` = ?,`distanceKm` = ?,`startShort` = ?,`endShort` = ?,`startFull` = ?,`endFull` = ?,`vehicleType` = ?,`fare` = ?,`memo` = ?,`orderTime` = ?,`completedAtEpochMillis` = ? WHERE `localOrderId` = ?";
    }

    @Override
    protected void bind(SQLiteStatement s, Object entity) {
        CompletedOrderEntity e = (CompletedOrderEntity) entity;
        // bindCompleted returns 15, the index of the WHERE key. The SET list and that helper must
        // keep the same column order.
        s.bindText(IndexedCallback.bindCompleted(s, e, 1), e.localOrderId);
    }
}
