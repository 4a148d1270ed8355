package app.db.mutation;

import kotlin.coroutines.Continuation;

/** A ledger DAO that loads one entry (suspending). */
public interface PendingMutationDao {
    Object load(Object key, Continuation continuation);
}
