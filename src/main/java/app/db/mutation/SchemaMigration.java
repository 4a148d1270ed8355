/*
 * Applies one fixed block of SQLite DDL, chosen by step, to the database passed to b; the start
 * and end versions go to the superclass constructor unchanged. Step 0 creates pending_mutations
 * with its indexes. Step 1 adds five columns and the order_history_outbox table, step 2 adds
 * provider-result columns, and any other step adds completion columns. Each ALTER step needs the
 * table that step 0 creates.
 */
package app.db.mutation;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class SchemaMigration extends N1.a_2 {
    // Selects which schema step this migration applies.
    public final int step;

    public SchemaMigration(int startVersion, int endVersion, int step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public final void b(SupportSQLiteDatabase db) {
        switch (this.step) {
            case 0:
                Intrinsics.checkNotNullParameter(db, "db");
                // CREATE ... IF NOT EXISTS lets this step run without failing where the table or
                // indexes already exist.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pending_mutations` (\n    `accountId` TEXT NOT NULL,\n    `endpointId` TEXT NOT NULL,\n    `providerOrderId` TEXT NOT NULL,\n    `actionName` TEXT NOT NULL,\n    `originName` TEXT NOT NULL,\n    `delegatedSessionId` TEXT,\n    `attemptId` TEXT NOT NULL,\n    `createdAtEpochMillis` INTEGER NOT NULL,\n    `lastReconciliationAtEpochMillis` INTEGER,\n    PRIMARY KEY(`accountId`, `endpointId`, `providerOrderId`, `actionName`)\n)");
                // This index covers the column pair that the batch read in OrderHistoryOutboxQuery
                // filters and orders on.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_mutations_lastReconciliationAtEpochMillis_createdAtEpochMillis`\nON `pending_mutations` (`lastReconciliationAtEpochMillis`, `createdAtEpochMillis`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_mutations_attemptId`\nON `pending_mutations` (`attemptId`)");
                // This unique pair is stricter than the four-column primary key. Two rows with the
                // same endpointId and providerOrderId are rejected even when accountId or
                // actionName differ, for example a second action for one order on one endpoint.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_mutations_endpointId_providerOrderId`\nON `pending_mutations` (`endpointId`, `providerOrderId`)");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(db, "db");
                // Unlike the CREATE statements, ADD COLUMN has no existence guard, so in SQLite
                // running this step twice fails on the first duplicate column. Existing rows get
                // NULL in the nullable columns added here.
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `distanceM` INTEGER");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `fareKrw` INTEGER");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `capabilityGrantRef` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `consentVersion` TEXT");
                // SQLite requires a non-null default when adding a NOT NULL column, so existing
                // rows get historyRevision -1.
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `historyRevision` INTEGER NOT NULL DEFAULT -1");
                // The outbox key is (attemptRef, revision), so one attempt can be stored once per
                // revision.
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_history_outbox` (\n    `attemptRef` TEXT NOT NULL,\n    `revision` INTEGER NOT NULL,\n    `providerId` TEXT NOT NULL,\n    `endpoint` TEXT NOT NULL,\n    `providerOrderId` TEXT NOT NULL,\n    `action` TEXT NOT NULL,\n    `actor` TEXT NOT NULL,\n    `outcome` TEXT NOT NULL,\n    `requestedAtEpochMillis` INTEGER NOT NULL,\n    `resolvedAtEpochMillis` INTEGER NOT NULL,\n    `distanceM` INTEGER,\n    `fareKrw` INTEGER,\n    `capabilityGrantRef` TEXT,\n    `consentVersion` TEXT,\n    `queuedAtEpochMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`attemptRef`, `revision`)\n)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_history_outbox_queuedAtEpochMillis`\nON `order_history_outbox` (`queuedAtEpochMillis`)");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(db, "db");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `providerStateCode` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `deliveryOutcomeName` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `providerResultCode` INTEGER");
                // Existing rows get 0, which the row mappers read as false.
                db.execSQL("ALTER TABLE `pending_mutations`\nADD COLUMN `providerExplicitlyRejected` INTEGER NOT NULL DEFAULT 0");
                return;
            // Any step value other than 0, 1 or 2, including negatives, lands here;
            // DatabaseMigrations uses 3.
            default:
                Intrinsics.checkNotNullParameter(db, "db");
                // All ten completion columns are nullable, so rows that existed before this step
                // read them as null.
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionLocalOrderId` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionDistanceKm` REAL");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionStartShort` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionEndShort` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionStartFull` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionEndFull` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionVehicleType` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionFare` INTEGER");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionMemo` TEXT");
                db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `completionOrderTime` TEXT");
                return;
        }
    }
}
