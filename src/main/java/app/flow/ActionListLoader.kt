package app.flow

import R.a0_2
import app.collect.ListCollector
import kotlinx.coroutines.CoroutineScope

/** Collects the event channel through a list-backed collector. */
internal class ActionListLoader(
    private val store: EventChannel,
    private val sink: a0_2<List<DomainEvent>>,
){
    /**
     * A fresh accumulator on each call keeps events from an earlier collection out of this one.
     */
    suspend operator fun invoke(scope: CoroutineScope){
        val accumulator = ArrayList<DomainEvent>()
        store.channel.collect(ListCollector(5, accumulator, sink))
    }
}
