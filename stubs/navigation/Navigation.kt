// Stands in for androidx.activity/navigationevent back dispatching: the dispatcher (HandlerRegistry), its handlers, inputs and gesture state.
package navigation

open class GestureEvent(val progress: Float)

class GestureInProgress(val event: GestureEvent)

open class EventInput

open class PriorityInput : EventInput()

/** A back handler; [priority] is the input priority it listens at. */
abstract class EventHandler(val priority: Int, var enabled: Boolean) {
    var owner: Any? = null

    abstract fun onStarted(event: GestureEvent)
}

class GestureState {
    var current: Any? = null
        private set

    fun updateState(previous: Any?, next: Any?) {
        current = next
    }
}

class HandlerRegistry {
    val handlers = ArrayDeque<EventHandler>()
    val inputs = LinkedHashMap<EventInput, Int>()
    var progressPriority = 0
    var activeHandler: EventHandler? = null
    var activeInput: EventInput? = null
    val state = GestureState()
    var hasEnabledHandler = false
        private set

    fun addInput(owner: Any, input: EventInput, priority: Int) {
        inputs[input] = priority
        refresh()
    }

    /** The newest enabled handler at [priority]; -1 takes any priority. */
    fun findHandler(priority: Int): EventHandler? =
        handlers.firstOrNull { it.enabled && (priority == -1 || it.priority == priority) }

    fun refresh() {
        hasEnabledHandler = handlers.any { it.enabled }
    }
}
