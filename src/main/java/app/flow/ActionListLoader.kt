package app.flow

import R.a0_2
import app.collect.ListCollector
import kotlinx.coroutines.CoroutineScope
import runtime.MutableState
import functions.BinaryFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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

/** The flag form of the loader, as a launched effect's block: the flag is set once the channel delivers an event. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ActionListLoader(store: EventChannel, flag: MutableState<Boolean>, completion: Any?): BinaryFunction {
    val collect: suspend () -> Unit = { store.channel.collect { flag.value = true } }
    return object : BinaryFunction {
        override fun invoke(scope: Any?, continuation: Any?): Any? =
            collect.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
