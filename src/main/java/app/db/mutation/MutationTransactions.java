/*
 * Pairs a database handle with a MutationLock created fresh for each instance.
 */
package app.db.mutation;

import sync.MutationLock;

public final class MutationTransactions {
    public final J1.z_2 database;
    public final MutationLock lock;

    public MutationTransactions(J1.z_2 database) {
        this.database = database;
        this.lock = new MutationLock(7);
    }
}
