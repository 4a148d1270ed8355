package app.task

import app.db.mutation.PendingMutationHolder
import app.db.mutation.PendingMutationSyncCoordinator
import support.IndexedCallback

/** One entity write on a connection: kind 4 upserts a completed order, 5 queues a history outbox row, 6 records a ledger row (5 and 6 give the row id, -1 when the key was taken). */
class DaoTask(private val kind: Int, private val dao: Any, private val entity: Any) : T2.c_2 {
    override fun h(p1: Any?): Any? {
        val connection = p1 as T1.a_2
        return when (kind) {
            4 -> (dao as PendingMutationSyncCoordinator).executor.upsert(connection, entity)
            5 -> IndexedCallback(7).insertAndReturnId(connection, entity)
            else -> (dao as PendingMutationHolder).buffer.insertAndReturnId(connection, entity)
        }
    }
}
