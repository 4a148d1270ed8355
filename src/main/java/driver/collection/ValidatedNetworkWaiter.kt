/*
 * Suspends until the default network reports internet capability, and returns at once if it
 * already does. Otherwise it registers a default-network callback inside a cancellable coroutine.
 * The callback, the cancellation handler and the registration path share three flags and a holder
 * for the callback, and stopped serves as a one-shot guard on the failure path.
 */
package driver.collection

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import animation.ObjectWrapper
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers a default-network callback and suspends until it completes,
 * unless the active network already has internet capability.
 */
internal suspend fun NetworkWaiter.awaitValidatedNetworkCallback() {
    val cmObj = context
    val cmCheck = cmObj.value as ConnectivityManager
    val activeCheck = cmCheck.activeNetwork
    val capsCheck = activeCheck?.let { cmCheck.getNetworkCapabilities(it) }
    if (activeCheck != null && capsCheck != null && capsCheck.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
        return
    }
    suspendCancellableCoroutine<Unit> { cont ->
        val stopped = AtomicBoolean(false)
        val registered = AtomicBoolean(false)
        val beingCreated = AtomicBoolean(false)
        val holder = Ref.ObjectRef<ConnectivityManager.NetworkCallback>()
        val cb = NetworkAvailabilityCallback(holder, cont, stopped, registered, beingCreated, cmObj)
        // The holder is filled after construction so the callback and the cleanup code reach the
        // same callback instance.
        holder.element = cb
        // The cancellation handler is installed before registering, so a cancel that arrives
        // during registration still sees the shared flags.
        FailureHandler(stopped, registered, beingCreated, cmObj, holder).let { handler -> cont.invokeOnCancellation { handler.invoke(it) } }
        try {
            val cache = cmCheck
            cache.registerDefaultNetworkCallback(cb)
            registered.set(true)
            // If the wait was stopped while registering, the fresh registration is undone right
            // away.
            if (stopped.get()) {
                ObjectWrapper.unregisterCallback(registered, beingCreated, cmObj, holder)
                return@suspendCancellableCoroutine
            }
            // Rechecking after registration covers a network that appeared between the first check
            // and the registration.
            val act = cache.activeNetwork
            val caps = act?.let { cache.getNetworkCapabilities(it) }
            if (act == null || caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return@suspendCancellableCoroutine
            }
            ObjectWrapper.completeOnce(holder, cont, stopped, registered, beingCreated, cmObj)
        } catch (th: Throwable) {
            // compareAndSet lets this path unregister and resume only if nothing else has already
            // stopped the wait.
            if (stopped.compareAndSet(false, true)) {
                ObjectWrapper.unregisterCallback(registered, beingCreated, cmObj, holder)
                cont.resumeWithException(th)
            }
        }
    }
}
