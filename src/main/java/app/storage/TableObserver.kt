/*
 * Wraps Room's table-change flow in the app's own flow type, so each collection reruns the block
 * on a connection whenever a listed table changes.
 */
package app.storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A query on [db] run again whenever one of [tables] changes. */
object TableObserver {
    @JvmStatic
    fun observe(db: Any, tables: Array<String>, block: T2.c_2): L1.l_2 =
        ObservedFlow(createFlow(db as RoomDatabase, false, tables) { block.h(it) })

    private class ObservedFlow(private val flow: Flow<Any?>) : L1.l_2 {
        override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
    }
}
