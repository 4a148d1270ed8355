/*
 * Builds a new object on every call to a(), picking its type from the kind fixed at construction:
 * 0 gives PendingMutationSyncCoordinator, 1 gives PendingMutationHolder, and any other value,
 * negatives included, gives MutationTransactions.
 */
package app.db.mutation;

import com.galletix.driver.data.local.V2LocalDatabase_Impl;

public final class DaoFactory implements T2.a_2 {
    // Selects which DAO this factory creates.
    public final int kind;
    public final V2LocalDatabase_Impl database;

    public DaoFactory(V2LocalDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new PendingMutationSyncCoordinator(this.database);
            case 1:
                return new PendingMutationHolder(this.database);
            default:
                return new MutationTransactions(this.database);
        }
    }
}
