/*
 * ObjectWrapper plays a different role per instance: the integer kind, set by the constructor,
 * decides what value holds. Roles include spring animation specs, a popup position function,
 * keyboard control for a View, canvas transforms, database change flows, provider grant lookups
 * and a ConnectivityManager. Each method casts value to the type it needs, so calling a method on
 * an instance of the wrong kind throws. The companion holds a pair of helpers that finish a
 * network-callback wait exactly once, an SVG path-data parser that uses a wrapper's FloatArray as
 * a growable scratch buffer, and a lazy-list prefetch scheduler.
 */
package animation

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.snapshots.Snapshot
import app.attest.AttestListener
import app.callbacks.IndexedLayoutCallback
import app.confirm.OrderAction
import app.confirm.ProviderMutationRequest
import app.confirm.ProviderOrderStateSnapshot
import app.core.CanvasContext
import app.db.mutation.CollectAdapter
import app.db.mutation.CompletedOrderStore
import app.db.mutation.database
import app.db.mutation.PendingMutationHolder
import app.graphics.GraphicsChecks
import app.insets.ImeInsetsController
import app.lazy.ListLayoutInfo
import app.lazy.ListScrollState
import app.location.AuthStateCache
import app.location.ProviderGateway
import app.location.ProviderGrantScope
import app.location.ProviderRouter
import app.location.SessionSource
import app.metrics.LayoutSide
import app.metrics.PackedConstraints
import app.metrics.PixelBounds
import app.metrics.PixelOffset
import app.outcome.MutationOutcomes
import app.popup.PopupAxis
import app.prefetch.EmptyPrefetchHandle
import app.prefetch.PrefetchHandle
import app.prefetch.PrefetchRequest
import app.prefetch.PrefetchScheduler
import app.prefetch.QueuedRequest
import app.prefetch.ViewPrefetchScheduler
import app.storage.TableObserver
import app.tracing.TraceMarkers
import app.ui.ViewRunnable
import app.verify.VerificationHelper
import app.vector.ArcTo
import app.vector.ClosePath
import app.vector.CurveTo
import app.vector.HorizontalTo
import app.vector.LineTo
import app.vector.MoveTo
import app.vector.PathNumberParser
import app.vector.QuadTo
import app.vector.ReflectiveCurveTo
import app.vector.ReflectiveQuadTo
import app.vector.RelativeArcTo
import app.vector.RelativeCurveTo
import app.vector.RelativeHorizontalTo
import app.vector.RelativeLineTo
import app.vector.RelativeMoveTo
import app.vector.RelativeQuadTo
import app.vector.RelativeReflectiveCurveTo
import app.vector.RelativeReflectiveQuadTo
import app.vector.RelativeVerticalTo
import app.vector.VerticalTo
import com.galletix.driver.data.local.V2LocalDatabase
import com.galletix.driver.service.V2CollectionService
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Multi-purpose holder: [kind] selects the behaviour and [value] holds the kind-specific state.
 */
class ObjectWrapper : LocalDensityKey, AttestListener {

    /**
     * Set once by a constructor. Methods such as animationAt branch on it, and the constructors
     * use it to decide what to build.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because parsePathData replaces the FloatArray here with a larger copy when its
     * buffer fills.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * value keeps its default of null here.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 9 gets the pending-mutation DAO and every other kind gets the completed-order DAO, so
     * completedOrders and pendingMutations need an instance built with the matching kind.
     */
    constructor(application: Application, kind: Int) {
        this.kind = kind
        val value = if (kind != 9) {
            val applicationContext = application.getApplicationContext()
            V2LocalDatabase.getInstance(applicationContext).completedOrderDao()
        } else {
            val applicationContext2 = application.getApplicationContext()
            // Falls back to the Application itself when getApplicationContext returns null.
            val t: Context = applicationContext2 ?: application
            V2LocalDatabase.getInstance(t).pendingMutationDao()
        }
        this.value = value
    }

    /**
     * On API 30 and above, value is an ImeInsetsController over the view. Below that, it is a
     * nested kind-11 wrapper whose value is the View itself, which is what hideKeyboard and
     * showKeyboard cast to.
     */
    constructor(c: View) {
        this.kind = 12
        val value = if (Build.VERSION.SDK_INT >= 30) {
            val f = ImeInsetsController(11, c)
            f.view = c
            f
        } else {
            ObjectWrapper(11, c)
        }
        this.value = value
    }

    /**
     * Kind 16 shares the AuthStateCache instance, 18 starts an empty AtomicReference, 19 starts an
     * AtomicLong at 0 for isCurrent, and any other kind gets an empty CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> this.value = AuthStateCache.instance
            18 -> this.value = AtomicReference<Any?>(null)
            19 -> this.value = AtomicLong(0L)
            else -> {
                this.value = CopyOnWriteArrayList<Any?>()
                HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Uses the application context's ConnectivityManager, which unregisterCallback later casts
     * value back to.
     */
    constructor(c: Context) {
        this.kind = 17
        val cm = c.getApplicationContext().getSystemService(ConnectivityManager::class.java)
        value = cm
    }

    /**
     * With a threshold vector, this builds a per-dimension spring set (kind 0); without one it
     * builds a single spring (kind 1). Either way it is wrapped in a VerificationHelper, which the
     * animation overrides below delegate to.
     */
    constructor(dampingRatio: Float, stiffness: Float, threshold: AnimationVector?) {
        this.kind = 3
        val wrapper = if (threshold != null) {
            ObjectWrapper(threshold, dampingRatio, stiffness)
        } else {
            ObjectWrapper(dampingRatio, stiffness)
        }
        val helper = VerificationHelper(wrapper)
        this.value = helper
    }

    /**
     * Builds one SpringSpec per vector dimension, each taking its threshold from that dimension. A
     * 2-dimensional threshold yields an array of two specs, indexed by animationAt.
     */
    constructor(easing: AnimationVector, dampingRatio: Float, stiffness: Float) {
        this.kind = 0
        val size = easing.getSize()
        val value = arrayOfNulls<SpringSpec>(size)
        for (i in 0 until size) {
            val spring = SpringSpec(dampingRatio, stiffness, easing.get(i))
            value[i] = spring
        }
        this.value = value
    }

    /**
     * A single spec with threshold 0.01 serves every dimension, because animationAt ignores the
     * index for kind 1.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        this.kind = 1
        this.value = SpringSpec(dampingRatio, stiffness, 0.01F)
    }

    /**
     * The cast throws unless this instance was built by the kind-3 constructor; otherwise the
     * animation is reported as finite.
     */
    override fun isInfinite(): Boolean {
        value as VerificationHelper
        return false
    }

    /**
     * The !! operators throw NullPointerException if any of the three vectors is null. The same
     * holds for the three delegating methods below.
     */
    override fun getDurationNanos(initial: AnimationVector?, target: AnimationVector?, velocity: AnimationVector?): Long {
        return (value as VerificationHelper).getDurationNanos(initial!!, target!!, velocity!!)
    }

    // Anchor offset, content size and window size are packed as (x shl 32) or y.
    override fun calculateOffset(anchorBounds: PixelBounds, windowSize: Long, layoutDirection: LayoutSide, contentSize: Long): Long {
        // value must be a function, and it is invoked on every call, so the offset is re-read each
        // time position is computed. For example, an offset x of 10 with an anchor left of 100
        // passes 110 to PopupAxis.fit, along with the content and window widths.
        @Suppress("UNCHECKED_CAST")
        val offset = (value as () -> PixelOffset)().packedValue
        val x = PopupAxis.fit(
            anchorBounds.left + (offset shr 32).toInt(),
            (contentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutSide.Ltr
        )
        // The vertical axis always passes true, whatever the layout direction, so only the
        // horizontal placement depends on LTR or RTL.
        val y = PopupAxis.fit(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (contentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        )
        // y is masked to its low 32 bits so that a negative y cannot sign-extend over the x packed
        // in the high half.
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    override fun getTargetValue(initial: AnimationVector?, target: AnimationVector?, velocity: AnimationVector?): AnimationVector {
        return (value as VerificationHelper).getTargetValue(initial!!, target!!, velocity!!) as AnimationVector
    }

    override fun getValueFromNanos(playTimeNanos: Long, initial: AnimationVector?, target: AnimationVector?, velocity: AnimationVector?): AnimationVector {
        return (value as VerificationHelper).getValueFromNanos(playTimeNanos, initial!!, target!!, velocity!!) as AnimationVector
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initial: AnimationVector?, target: AnimationVector?, velocity: AnimationVector?): AnimationVector {
        return (value as VerificationHelper).getVelocityFromNanos(playTimeNanos, initial!!, target!!, velocity!!) as AnimationVector
    }

    /**
     * Job.join is itself cancellable: if the calling coroutine is cancelled first, join throws
     * CancellationException instead of waiting.
     */
    suspend fun awaitReady() {
        // Suspends until the service's stop signal completes its job.
        val signal = (value as V2CollectionService).stopSignal
        (signal.clock as Job).join()
    }

    /**
     * Collects upper-cased provider names for sessions that belong to accountId, name a provider
     * known to ProviderRouter and hold the ORDER_READ scope. The LinkedHashSet keeps first-seen
     * order and merges duplicates: sessions "abc" and "ABC" for the same account give one "ABC".
     */
    fun grantedProviders(accountId: String): LinkedHashSet<String> {
        // A single snapshot is read so that the key walk and the scope lookups see the same
        // grants.
        val snapshot = (value as SessionSource).current()
        val set = LinkedHashSet<String>()
        for (session in snapshot.grants.keys) {
            // Locale.ROOT keeps the upper-casing independent of the device locale, so names
            // compared against ProviderRouter come out the same everywhere.
            val provider = session.provider.uppercase(Locale.ROOT)
            val granted = if (session.accountId == accountId && ProviderRouter.isKnownProvider(provider)) {
                // A session with no scope entry is treated as having no scopes and is skipped.
                val scopes = snapshot.grants[session] ?: emptySet()
                if (scopes.contains(ProviderGrantScope.ORDER_READ)) provider else null
            } else {
                null
            }
            if (granted != null) {
                set.add(granted)
            }
        }
        return set
    }

    /**
     * Kind 0 indexes the per-dimension array, and an index past its size throws. Kind 1 returns
     * the shared spec for any index. Other kinds expect value itself to be a FloatAnimation.
     */
    fun animationAt(index: Int): FloatAnimation {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> (value as Array<SpringSpec>)[index]
            1 -> value as SpringSpec
            else -> value as FloatAnimation
        }
    }

    /**
     * Does nothing when value is null; flag 0 passes no extra hide options.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shrinks the drawing size by the insets and moves the origin to the top-left inset. For a
     * 100x50 size with left 10, top 0, right 5 and bottom 10, the size becomes 85x40 and the
     * canvas shifts by (10, 0).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val context = value as CanvasContext
        val canvas = context.currentCanvas()
        // Width and height are stored as Float bit patterns in the high and low 32 bits of
        // currentSize.
        val width = Float.fromBits((context.currentSize() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.currentSize() and 0xffffffffL).toInt()) - (bottom + top)
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // The check is made on the new packed size before it is stored, so negative results reach
        // GraphicsChecks.fail first.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0F && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0F)) {
            GraphicsChecks.fail("Width and height must be greater than or equal to zero")
        }
        // Neither the size nor the translation is undone here, so a caller that needs the previous
        // state must restore it after drawing.
        context.updateSize(size)
        canvas.translate(left, top)
    }

    /**
     * Returns true only when token equals the counter's current value; the kind-19 constructor
     * starts the counter at 0.
     */
    fun isCurrent(token: Long): Boolean {
        return (value as AtomicLong).get() == token
    }

    /**
     * Emits again whenever the completed_orders table changes; value must be the completed-order
     * store built by a non-9 kind.
     */
    fun completedOrders(): CollectAdapter {
        val flow = TableObserver.observe((value as CompletedOrderStore).database, arrayOf("completed_orders"), RowMapper(23))
        return CollectAdapter(flow, 0)
    }

    /**
     * The same observation for pending_mutations, with distinctUntilChanged dropping emissions
     * equal to the previous one.
     */
    fun pendingMutations() =
        CollectAdapter(
            TableObserver.observe((value as PendingMutationHolder).database, arrayOf("pending_mutations"), RowMapper(25)),
            1
        ).distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchState(request: ProviderMutationRequest): ProviderOrderStateSnapshot? {
        val gateway = value as ProviderGateway
        val cached = (gateway.readSummary(request.accountId, request.endpointId) as List<app.order.Order>)
            .firstOrNull { it.providerOrderId == request.providerOrderId }
        // A CANCEL request never triggers the fetch, so its outcome is built from the cached
        // order, which may be null.
        if (cached != null || request.action == OrderAction.CANCEL) {
            return MutationOutcomes.of(request.action, cached, null)
        }
        // Reaching this line means cached is null, so the outcome rests on the refreshed order
        // alone, or on neither if the order is absent there too.
        val refreshed = (gateway.getOrders(request.accountId, request.endpointId) as List<app.order.Order>)
            .firstOrNull { it.providerOrderId == request.providerOrderId }
        return MutationOutcomes.of(request.action, cached, refreshed)
    }

    suspend fun resolveOrder(request: ProviderMutationRequest) = fetchState(request)

    /**
     * Translating to the pivot, scaling, then translating back keeps the pivot fixed. With pivot
     * (50, 50) and scale 2, the point (50, 50) stays put and (60, 50) moves to (70, 50).
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (value as CanvasContext).currentCanvas()
        // The pivot packs two Float bit patterns, x in the high 32 bits and y in the low.
        val x = (pivot shr 32).toInt()
        val y = (pivot and 0xffffffffL).toInt()
        canvas.translate(Float.fromBits(x), Float.fromBits(y))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(x), -Float.fromBits(y))
    }

    /**
     * A host that is neither in edit mode nor a text editor defers to whatever view already holds
     * focus in its window; otherwise the host itself takes focus.
     */
    fun showKeyboard() {
        val host = value as View?
        if (host != null) {
            var view: View?
            if (!host.isInEditMode && !host.onCheckIsTextEditor()) {
                view = host.rootView.findFocus()
            } else {
                host.requestFocus()
                view = host
            }
            // When nothing is focused, falls back to the window's android.R.id.content view.
            if (view == null) {
                view = host.rootView.findViewById<View>(android.R.id.content)
            }
            // Posting only when the view has window focus, and only through its message queue,
            // means ViewRunnable runs later on the UI thread, not inside this call.
            if (view != null && view.hasWindowFocus()) {
                view.post(ViewRunnable(11, view))
            }
        }
    }

    fun translate(dx: Float, dy: Float) {
        (value as CanvasContext).currentCanvas().translate(dx, dy)
    }

    companion object {
        /**
         * The compareAndSet lets only the first caller unregister and resume. Later calls do
         * nothing, which matters because resuming a CancellableContinuation twice throws
         * IllegalStateException.
         */
        @JvmStatic
        fun completeOnce(
            callbackRef: Ref.ObjectRef<ConnectivityManager.NetworkCallback>,
            continuation: CancellableContinuation<Unit>,
            completed: AtomicBoolean,
            registered: AtomicBoolean,
            unregistered: AtomicBoolean,
            wrapper: ObjectWrapper
        ) {
            if (completed.compareAndSet(false, true)) {
                unregisterCallback(registered, unregistered, wrapper, callbackRef)
                continuation.resume(Unit)
            }
        }

        /**
         * Runs only after registration, and at most once, because the unregistered flag is set
         * before the attempt. Any failure, including a callback that was never assigned, is
         * swallowed by runCatching and is not retried.
         */
        @JvmStatic
        fun unregisterCallback(
            registered: AtomicBoolean,
            unregistered: AtomicBoolean,
            wrapper: ObjectWrapper,
            callbackRef: Ref.ObjectRef<ConnectivityManager.NetworkCallback>
        ) {
            if (registered.get() && unregistered.compareAndSet(false, true)) {
                runCatching {
                    val manager = wrapper.value as ConnectivityManager
                    val callback = callbackRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")
                    manager.unregisterNetworkCallback(callback)
                }
            }
        }

        /**
         * Parses SVG path data into path nodes, using the wrapper's float array as a growable buffer.
         */
        @JvmStatic
        fun parsePathData(w: ObjectWrapper, s: String): ArrayList<Any> {
            // w.value must already hold a FloatArray with at least one slot, because the first
            // number is written before any growth check.
            val arrayList = ArrayList<Any>()
            var end = s.length
            var start = 0
            // Any character at or below a space, control characters included, counts as whitespace
            // when trimming both ends.
            while (start < end && s[start] <= ' ') start++
            while (end > start && s[end - 1] <= ' ') end--
            var count = 0
            while (start < end) {
                var index = start
                var command = '\u0000'
                // Skip to the next command letter; 'e' belongs to exponents, not commands.
                while (true) {
                    index = start + 1
                    command = s[start]
                    // OR-ing 0x20 lower-cases ASCII letters: 'M' (0x4D) becomes 'm' (0x6D). The
                    // range 97..122 is 'a' to 'z', and 101 is 'e'.
                    val lower = command.code or 0x20
                    if (lower in 97..122 && lower != 101) break
                    // When no command letter is found before the end, command is cleared and the
                    // outer loop finishes.
                    if (index >= end) {
                        command = '\u0000'
                        break
                    }
                    start = index
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // 'z' takes no numbers, so number reading is skipped for it.
                    if (lower != 122) {
                        while (index < end && s[index] <= ' ') index++
                        val isArc = lower == 97
                        // count restarts for each command, so values from the previous command are
                        // overwritten.
                        count = 0
                        var number: Float
                        do {
                            // Arc flags are single digits that may be written without separators.
                            val packed = if (isArc && count in 3..4) {
                                // Limiting the end to one character reads each flag as a single
                                // digit: in "A5 5 0 1010 10" the flags read as 1 and 0, then "10"
                                // follows.
                                PathNumberParser.nextFloat(index, s, minOf(index + 1, end))
                            } else {
                                PathNumberParser.nextFloat(index, s, end)
                            }
                            // nextFloat packs the next read position into the high 32 bits and the
                            // Float bits into the low 32; NaN means no number was found there.
                            index = (packed ushr 32).toInt()
                            number = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!number.isNaN()) {
                                val array = w.value as FloatArray
                                val next = count + 1
                                array[count] = number
                                // The buffer doubles as soon as it fills: writing the 8th value
                                // into an 8-slot array replaces it with a 16-slot copy.
                                if (next >= array.size) {
                                    w.value = array.copyOf(next * 2)
                                }
                                count = next
                            }
                            // Commas and whitespace between numbers are skipped before the next
                            // read.
                            while (index < end && (s[index] <= ' ' || s[index] == ',')) index++
                        } while (index < end && !number.isNaN())
                    }
                    // Read again because the loop above may have replaced the array.
                    val values = w.value as FloatArray
                    when (command) {
                        'A' -> {
                            // Values are consumed in groups of 7, and a trailing partial group is
                            // dropped: 9 values give one ArcTo. Flags are true when nonzero.
                            for (i in 0..count - 7 step 7) {
                                arrayList.add(
                                    ArcTo(
                                        values[i], values[i + 1], values[i + 2],
                                        values[i + 3].compareTo(0.0F) != 0, values[i + 4].compareTo(0.0F) != 0,
                                        values[i + 5], values[i + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (i in 0..count - 6 step 6) {
                                arrayList.add(CurveTo(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5]))
                            }
                        }
                        'H' -> {
                            for (i in 0..count - 1) {
                                arrayList.add(HorizontalTo(values[i]))
                            }
                        }
                        'L' -> {
                            for (i in 0..count - 2 step 2) {
                                arrayList.add(LineTo(values[i], values[i + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair becomes a MoveTo and each following pair an implicit
                            // LineTo; fewer than two values add nothing.
                            val last = count - 2
                            if (last >= 0) {
                                arrayList.add(MoveTo(values[0], values[1]))
                                for (i in 2..last step 2) {
                                    arrayList.add(LineTo(values[i], values[i + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (i in 0..count - 4 step 4) {
                                arrayList.add(QuadTo(values[i], values[i + 1], values[i + 2], values[i + 3]))
                            }
                        }
                        'S' -> {
                            for (i in 0..count - 4 step 4) {
                                arrayList.add(ReflectiveCurveTo(values[i], values[i + 1], values[i + 2], values[i + 3]))
                            }
                        }
                        'T' -> {
                            for (i in 0..count - 2 step 2) {
                                arrayList.add(ReflectiveQuadTo(values[i], values[i + 1]))
                            }
                        }
                        'V' -> {
                            for (i in 0..count - 1) {
                                arrayList.add(VerticalTo(values[i]))
                            }
                        }
                        'Z', 'z' -> {
                            arrayList.add(ClosePath)
                        }
                        'a' -> {
                            for (i in 0..count - 7 step 7) {
                                arrayList.add(
                                    RelativeArcTo(
                                        values[i], values[i + 1], values[i + 2],
                                        values[i + 3].compareTo(0.0F) != 0, values[i + 4].compareTo(0.0F) != 0,
                                        values[i + 5], values[i + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (i in 0..count - 6 step 6) {
                                arrayList.add(RelativeCurveTo(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5]))
                            }
                        }
                        'h' -> {
                            for (i in 0..count - 1) {
                                arrayList.add(RelativeHorizontalTo(values[i]))
                            }
                        }
                        'l' -> {
                            for (i in 0..count - 2 step 2) {
                                arrayList.add(RelativeLineTo(values[i], values[i + 1]))
                            }
                        }
                        'm' -> {
                            // Same as 'M', but with relative nodes, so extra pairs become
                            // RelativeLineTo.
                            val last = count - 2
                            if (last >= 0) {
                                arrayList.add(RelativeMoveTo(values[0], values[1]))
                                for (i in 2..last step 2) {
                                    arrayList.add(RelativeLineTo(values[i], values[i + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (i in 0..count - 4 step 4) {
                                arrayList.add(RelativeQuadTo(values[i], values[i + 1], values[i + 2], values[i + 3]))
                            }
                        }
                        's' -> {
                            for (i in 0..count - 4 step 4) {
                                arrayList.add(RelativeReflectiveCurveTo(values[i], values[i + 1], values[i + 2], values[i + 3]))
                            }
                        }
                        't' -> {
                            for (i in 0..count - 2 step 2) {
                                arrayList.add(RelativeReflectiveQuadTo(values[i], values[i + 1]))
                            }
                        }
                        'v' -> {
                            for (i in 0..count - 1) {
                                arrayList.add(RelativeVerticalTo(values[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // Parsing resumes where number reading stopped, which is the next command
                    // letter or the end.
                    start = index
                } else {
                    start = index
                }
            }
            return arrayList
        }

        @JvmStatic
        fun schedulePrefetch(wrapper: ObjectWrapper, index: Int): PrefetchHandle {
            val state = wrapper.value as ListScrollState
            // Reading without observation keeps this call from subscribing its caller to
            // layout-info changes.
            val layoutInfo = Snapshot.withoutReadObservation {
                state.layoutInfoState.value as ListLayoutInfo
            }
            val prefetchState = state.prefetchState
            val constraints = layoutInfo.childConstraints
            val urgent = state.prefetchUrgently
            val callback = IndexedLayoutCallback(index, layoutInfo)
            val host = prefetchState.host
            // Without a host nothing is scheduled, and the returned EmptyPrefetchHandle stands in
            // for a request.
            if (host != null) {
                val metrics = prefetchState.metrics
                val scheduler = host.scheduler as PrefetchScheduler
                val request = PrefetchRequest(host, index, metrics, callback)
                request.constraints = PackedConstraints(constraints)
                if (scheduler is ViewPrefetchScheduler) {
                    // Urgent requests are queued with priority 1 and others with 0.
                    scheduler.queue.add(QueuedRequest(if (urgent) 1 else 0, request))
                    // The scheduled flag lets many requests in one frame share a single post of
                    // the scheduler to its view.
                    if (!scheduler.scheduled) {
                        scheduler.scheduled = true
                        scheduler.view.post(scheduler)
                    }
                } else {
                    scheduler.schedule(request)
                }
                // The index is recorded as a trace marker only when a request was actually
                // created.
                TraceMarkers.record(index, "compose:lazy:schedule_prefetch:index")
                return request
            }
            return EmptyPrefetchHandle
        }
    }
}
