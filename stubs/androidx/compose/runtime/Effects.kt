// Stands in for Compose runtime's EffectsKt: DisposableEffect, SideEffect, LaunchedEffect, rememberCoroutineScope, and the flow follower behind collectAsState.
@file:JvmName("EffectsKt")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

private class DisposableEffectImpl(private val effect: Any) : RememberObserver {
    private var result: DisposableEffectResult? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        result = (effect as (DisposableEffectScope) -> Any?)(DisposableEffectScope()) as DisposableEffectResult?
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

private class LaunchedEffectImpl(private val task: Any) : RememberObserver {
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel()
        // Starts in its own scope on the main dispatcher with no parent job, whereas Compose
        // launches the task in the composition's recomposer context.
        job = CoroutineScope(Dispatchers.Main.immediate).launch { (task as suspend CoroutineScope.() -> Unit)(this) }
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

/** The scope that rememberCoroutineScope hands out: cancelled when it leaves the composition. */
class RememberedCoroutineScope : RememberObserver, CoroutineScope {
    /**
     * Compose gives this scope a plain Job that is a child of the composition's context, not a
     * standalone SupervisorJob.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    override fun onRemembered() {}

    override fun onForgotten() = cancel()
}

/** Follows a StateFlow into a state (collectAsState's effect). */
fun flowFollower(flow: StateFlow<*>, state: MutableState<Any?>): suspend CoroutineScope.() -> Unit = {
    flow.collect { state.value = it }
}

private fun rememberKeyed(composer: Composer, keys: Array<out Any?>, make: () -> Any): Any {
    var changed = false
    for (k in keys) changed = composer.changed(k) or changed
    var v = composer.rememberedValue()
    if (changed || v === Composer.Empty) {
        v = make()
        composer.updateRememberedValue(v)
    }
    return v!!
}

fun DisposableEffect(key: Any?, effect: Any, composer: Composer) {
    rememberKeyed(composer, arrayOf(key)) { DisposableEffectImpl(effect) }
}

fun SideEffect(effect: Any, composer: Composer) {
    @Suppress("UNCHECKED_CAST")
    (composer as ComposerImpl).addSideEffect { (effect as () -> Any?)() }
}

fun LaunchedEffect(key: Any?, block: Any, composer: Composer) {
    rememberKeyed(composer, arrayOf(key)) { LaunchedEffectImpl(block) }
}

fun rememberCoroutineScope(composer: Composer): CoroutineScope =
    rememberKeyed(composer, emptyArray()) { RememberedCoroutineScope() } as CoroutineScope
