/*
 * Holds one object in value, chosen by the kind number the constructor records, and each method
 * casts value to the type that its kind builds. The constructors build that object: state flags, a
 * region, a depth-sorted node set, a main-thread handler, a retain store, a long list, rows of
 * curve nodes, lists of constraint trackers, or an array of table versions. The other methods act
 * on it: adding and removing layout nodes, computing pointer velocity, logging profile install
 * results, binding SQL arguments, bumping table versions, pairing pointer events with saved
 * snapshots, and running an action under snapshot observation. If a method is called on a holder
 * built for another kind, the cast fails.
 */
package app.core

import actions.TaggedAction
import android.content.Context
import android.graphics.Region
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import arrays.ArrayUtils
import channels.SnapshotHandle
import checks.UiChecks
import collection.LongList
import collection.MapSentinel
import collection.NodeDefaults
import constraints.TrackerBattery
import constraints.TrackerCriteria
import constraints.TrackerMatcher
import constraints.TrackerSpec
import constraints.TrackerState
import database.BindingValues
import database.FrameworkDatabase
import diagnostics.ComposeLog
import driver.DatabaseFactory
import driver.DatabaseHandle
import events.NodeUpdate
import flow.ChannelSource
import flow.EagerStart
import flow.LazyStart
import functions.ActionCallback
import handlers.HandlerFactory
import helpers.Flows
import input.NodeSnapshot
import pointerinput.PointerInputChange
import pointerinput.PointerInputEventData
import java.util.Arrays
import java.util.concurrent.locks.ReadWriteLock
import layout.DensityScope
import loading.DispatchTask
import loading.ThreadPolicy
import lookup.SearchHelpers
import motion.ConfigNode
import network.ConnectivityTracker
import network.NetworkTags
import node.LayoutNode
import node.NodeOrder
import node.NodeSet
import profiles.InstallListener
import results.CallbackRequest
import results.ImmediateResult
import retain.ManagedHolder
import retain.RetainHolder
import runtime.ComposerSession
import runtime.MultiSession
import runtime.MutableResult
import runtime.Preconditions
import runtime.ResultState
import runtime.SessionEntry
import runtime.SingleSession
import runtime.States
import scheduling.TrackerSet
import snapshot.TraceRegistry
import snapshot.TraceSection
import state.StateCell
import state.StateCells
import statement.StatementBinder
import trackers.TrackerFilter
import trackers.TrackerGate
import trackers.TrackerSensor
import unit.Bounds
import unit.DensityHolder
import unit.FloatMath
import values.EmptyValues
import values.PreparedValues
import velocity.AxisTracker
import app.throttle.OrderThrottle

class TaggedHolder :
    ManagedHolder,
    InstallListener,
    DatabaseFactory,
    SupportSQLiteQuery {

    /**
     * Fixed at construction; it records which object value holds and decides the branch that
     * toString takes.
     */
    @JvmField
    val kind: Int

    /**
     * The object that the methods cast to. runAndWatch may replace a single-channel session here
     * with a promoted multi-channel one.
     */
    @JvmField
    var value: Any? = null

    /**
     * The byte only tells this overload apart from the others. Kind 15 leaves value null, and any
     * kind not listed gets an empty NodeDefaults.
     */
    constructor(kind: Int, b: Byte) {
        this.kind = kind
        when (kind) {
            11 -> value = States.newState(false)
            15 -> value = null
            12 -> value = Region()
            2 -> value = OrderThrottle(0)
            3 -> value = NodeSet(NodeOrder.INSTANCE)
            20 -> value = HandlerFactory.createAsync(Looper.getMainLooper())
            // The retain store is installed at once unless it is already disposed. A store already
            // marked installed is reported through ComposeLog.fail before install runs, and the
            // flag is set only after install, so a second entry is caught.
            4 -> {
                val holder = RetainHolder()
                value = holder
                if (!holder.isDisposed) {
                    if (holder.isInstalled) ComposeLog.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    holder.install()
                    holder.isInstalled = true
                }
            }
            16 -> value = if (Build.VERSION.SDK_INT >= 28) TaggedAction(20) else TaggedAction(21)
            else -> value = NodeDefaults()
        }
    }

    /**
     * Kind 27 pairs the empty value set with the given density holder.
     */
    constructor(holder: DensityHolder) {
        this.kind = 27
        value = PreparedValues(EmptyValues.INSTANCE, holder)
    }

    constructor(source: ChannelSource) {
        this.kind = 28
        val eagerStart = EagerStart.INSTANCE
        val lazyStart = LazyStart.INSTANCE
        value = source
    }

    /**
     * Kind 9 keeps the helper itself, and createDatabase wraps its writable database on each call.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) {
        this.kind = 9
        value = openHelper
    }

    /**
     * Kind 6 starts one counter per table, all at zero, inside a state cell, so
     * incrementTableVersions can swap whole arrays atomically.
     */
    constructor(tableCount: Int) {
        this.kind = 6
        value = StateCells.create(IntArray(tableCount))
    }

    constructor(kind: Int, obj: Any?) {
        this.kind = kind
        this.value = obj
    }

    /**
     * The char only picks this overload, and value stays null.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    /**
     * Kind 21 copies elements into a new LongList, and a null array gives an empty list. The copy
     * keeps the list from sharing the caller's array.
     */
    constructor(elements: LongArray?) {
        this.kind = 21
        val list: LongList
        if (elements != null) {
            val copy = elements.copyOf()
            list = LongList(copy.size)
            val index = list.size
            if (index < 0) {
                SearchHelpers.fail("")
                throw NullPointerException()
            }
            // An empty array leaves the list untouched. Otherwise the backing array grows to the
            // larger of the required size and 1.5 times its current length: with length 4 and 10
            // required it becomes 10, and with length 8 it becomes 12.
            if (copy.size != 0) {
                val required = copy.size + index
                val content = list.content
                if (content.size < required) {
                    list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val target = list.content
                val size = list.size
                if (index != size) {
                    ArrayUtils.copyRange(target, target, copy.size + index, index, size)
                }
                ArrayUtils.copyRange(copy, target, index, 0, copy.size)
                // The size grows only after the values are in place, so the list never counts
                // slots it has not filled.
                list.size += copy.size
            }
        } else {
            list = LongList()
        }
        value = list
    }

    /**
     * Kind 29 builds one row of nodes for each gap between consecutive times, so n times give n -
     * 1 rows, and modes and values must cover every gap (values needs one more row than there are
     * gaps).
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) {
        this.kind = 29
        val count = times.size - 1
        val segments = arrayOfNulls<Array<ConfigNode>>(count)
        // Mode 3 alternates between 1 and 2, remembering the last of those two modes.
        var toggle = 1
        var target = 1
        // Mode 0 maps to 3, 4 to 4 and 5 to 5; a mode outside 0 to 5 keeps the previous target.
        // For example, modes 3, 3, 1, 3 give targets 2, 1, 1, 2.
        for (index in 0 until count) {
            val mode = modes[index]
            if (mode == 0) target = 3
            else if (mode == 1) {
                toggle = 1
                target = toggle
            } else if (mode == 2) {
                toggle = 2
                target = toggle
            } else if (mode == 3) {
                toggle = if (toggle == 1) 2 else 1
                target = toggle
            } else if (mode == 4) target = 4
            else if (mode == 5) target = 5
            val current = values[index]
            val next = values[index + 1]
            // Each node spans from this time to the next, so the times are expected to be given in
            // order.
            val weight = times[index]
            val nextWeight = times[index + 1]
            // Values are read in pairs as the start and end points of each node, taken from the
            // same positions in this row and the next. The next row must therefore be at least as
            // long as this one.
            val pairCount = current.size / 2
            val extra = current.size % 2
            val row = arrayOfNulls<ConfigNode>(pairCount + extra)
            for (j in 0 until pairCount + extra) {
                val pairStart = j * 2
                row[j] = ConfigNode(
                    target,
                    weight,
                    nextWeight,
                    current[pairStart],
                    current[pairStart + 1],
                    next[pairStart],
                    next[pairStart + 1]
                )
            }
            // requireNoNulls checks that every slot was filled before the row is stored.
            segments[index] = row.requireNoNulls()
        }
        value = segments
    }

    /**
     * Kind 23 collects the constraint trackers. The three matchers on the two filters and the
     * sensor are always added, and the platform version decides the rest.
     */
    constructor(trackers: TrackerSet) {
        this.kind = 23
        val tag = NetworkTags.TAG
        val filterTracker = trackers.filterTracker as TrackerFilter?
        val gateTracker = trackers.gateTracker as TrackerGate?
        val list = Flows.toArrayList(
            arrayOf<TrackerSpec>(
                TrackerMatcher(filterTracker, 0),
                TrackerMatcher(trackers.sensorTracker as TrackerSensor?),
                TrackerMatcher(trackers.secondFilterTracker as TrackerFilter?, 4)
            )
        )
        // On API 28 and above, a single tracker on the system connectivity service covers network
        // state. Below that, four criteria on the gate tracker are added instead, so the gate must
        // be non-null there or the !! throws.
        if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.context as Context
            val manager =
                context.getSystemService("connectivity") as ConnectivityManager
            list.add(ConnectivityTracker(manager))
        } else {
            val gate = gateTracker!!
            list.addAll(
                ArrayUtils.asList(
                    arrayOf<TrackerCriteria>(
                        TrackerMatcher(gate, 2),
                        TrackerMatcher(gate, 3),
                        TrackerState(gate),
                        TrackerBattery(gate)
                    )
                )
            )
        }
        value = list
    }

    /**
     * Only attached nodes may enter the depth-sorted set; anything else is reported through
     * UiChecks.fail.
     */
    fun addNode(node: LayoutNode) {
        if (!node.isAttached()) UiChecks.fail("DepthSortedSet.add called on an unattached node")
        (value as NodeSet).add(node)
    }

    /**
     * maximumVelocity packs the x and y limits into one Long. Both must be greater than zero, and
     * NaN also fails the check because the comparison is negated. Each axis tracker gets its own
     * component, and the two results are packed back the same way.
     */
    fun computeVelocity(maximumVelocity: Long): Long {
        val tracker = value as OrderThrottle
        if (!(FloatMath.xOf(maximumVelocity) > 0.0f) || !(FloatMath.yOf(maximumVelocity) > 0.0f)) {
            UiChecks.fail("maximumVelocity should be a positive value. You specified=" + FloatMath.describe(maximumVelocity))
        }
        return Flows.pack(
            (tracker.xTracker as AxisTracker).velocity(FloatMath.xOf(maximumVelocity)),
            (tracker.yTracker as AxisTracker).velocity(FloatMath.yOf(maximumVelocity))
        )
    }

    /**
     * Maps the install result code to its name for the log. Codes 6, 7 and 8 are logged as errors
     * with data cast to a Throwable; other codes, including unknown ones that log an empty name,
     * go to the debug log. Every code is then passed to the receiver.
     */
    override fun reportResult(code: Int, data: Any?) {
        val result = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e(
                "ProfileInstaller",
                result,
                data as Throwable?
            )
        } else {
            Log.d("ProfileInstaller", result)
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Collecting never ends normally, which the Nothing return type states.
     */
    suspend fun runSuspend(collector: ValueCollector): Nothing {
        (value as StateCell).collect(collector)
    }

    /**
     * If the policy is already in state 1, a completed result of true is returned at once.
     * Otherwise a new flag is tied to a request and returned, and the request is either posted now
     * or queued.
     */
    fun acquire(): ResultState {
        val policy = ThreadPolicy.get()

        if (policy.currentState() == 1) {
            return ImmediateResult(true)
        }

        val flag = States.newState(false)
        val request = CallbackRequest(flag, this)

        (policy.lock as ReadWriteLock).writeLock().lock()
        try {
            val state = policy.state
            val pending = policy.pending
            val handler = policy.handler
            // In states 1 and 2 the request goes straight to the handler as a one-item dispatch
            // task; in any other state it waits in pending.
            if (state == 1 || state == 2) {
                val list = Arrays.asList(request)
                val posted = DispatchTask(list, state, null)
                handler.post(posted)
            } else {
                pending.add(request)
            }
        } finally {
            (policy.lock as ReadWriteLock).writeLock().unlock()
        }
        return flag
    }

    /**
     * SQLite argument indices start at 1, so the loop starts there and uses each array at the same
     * index. Type codes 1 to 5 bind a long, double, string, blob or null; any other code binds
     * nothing. A missing string or blob for types 3 or 4 throws at the !!.
     */
    override fun b(statement: StatementBinder) {
        val bindings = value as BindingValues
        val types = bindings.types
        val longs = bindings.longs
        val doubles = bindings.doubles
        val strings = bindings.strings
        val blobs = bindings.blobs
        val length = types.size
        for (i in 1..<length) {
            val type = types[i]
            if (type == 1) statement.bindLong(i, longs[i])
            else if (type == 2) statement.bindDouble(i, doubles[i])
            else if (type == 3) {
                val s = strings[i]
                statement.bindString(i, s!!)
            } else if (type == 4) {
                val blob = blobs[i]
                statement.bindBlob(i, blob!!)
            } else if (type == 5) statement.bindNull(i)
        }
    }

    /**
     * Returns the SQL text that these bindings belong to.
     */
    override fun c(): String = (value as BindingValues).sql

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The file name is not used; every call wraps the same helper's writable database.
     */
    override fun createDatabase(fileName: String): DatabaseHandle {
        return FrameworkDatabase((value as SupportSQLiteOpenHelper).writableDatabase)
    }

    fun release() {
        value as MutableResult
    }

    /**
     * An empty set does nothing. Otherwise the loop reads the current array, builds a copy with
     * each listed table id raised by one, and retries if another writer swapped the array first.
     * For example, [0, 2, 5] with ids {1} becomes [0, 3, 5]; ids beyond the array are ignored.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            val versions = value as StateCell
            while (true) {
                val snapshot = versions.getValue()
                val current = snapshot as IntArray
                val newArray = IntArray(current.size)
                for (i in current.indices) {
                    newArray[i] = if (tableIds.contains(i)) current[i] + 1 else current[i]
                }
                if (versions.compareAndSet(snapshot, newArray)) break
            }
        }
    }

    fun notifyVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        // The three-argument visibility call needs API 27, so older devices skip it.
        if (Build.VERSION.SDK_INT < 27) return
        (value as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    /**
     * Pairs each incoming pointer event with the snapshot saved for the same id, so every change
     * carries both current and previous uptime, position and pressed state. A pointer with no
     * snapshot uses its own uptime and position as previous, and not pressed.
     */
    fun updateNodes(update: NodeUpdate, scope: DensityScope): NodeUpdate {
        val snapshots = value as NodeDefaults
        val originalEvents = update.changes as List<*>

        val result = NodeDefaults(originalEvents.size)
        for (item in originalEvents) {
            val originalEvent = item as PointerInputEventData
            val pointerId: Long = originalEvent.id
            // Snapshot stored for this pointer id, skipping removed entries.
            val index = SearchHelpers.binarySearch(snapshots.keys, snapshots.size, pointerId)
            val obj: Any? =
                if (index < 0 || snapshots.values[index] === MapSentinel.DELETED) null else snapshots.values[index]
            val previous = obj as NodeSnapshot?
            val previousUptime = previous?.uptime ?: originalEvent.uptime
            val previousPressed = previous?.down ?: false
            val previousPosition: Long
            if (previous == null) {
                previousPosition = originalEvent.position
            } else {
                // Snapshots store screen positions, so the saved one is converted back to local
                // coordinates before use as the previous position.
                previousPosition = scope.toLocal(previous.position)
            }
            val id = originalEvent.id
            result.put(
                id, PointerInputChange(
                    id,
                    originalEvent.uptime,
                    originalEvent.position,
                    originalEvent.down,
                    originalEvent.pressure,
                    previousUptime,
                    previousPosition,
                    previousPressed,
                    originalEvent.type,
                    originalEvent.historical,
                    originalEvent.scrollDelta,
                    originalEvent.originalPosition,
                    originalEvent.hover,
                    originalEvent.classification
                )
            )
            // A pressed pointer's snapshot is replaced for the next update; a released one is
            // removed, so its next press starts without history.
            if (originalEvent.down) {
                snapshots.put(
                    pointerId, NodeSnapshot(originalEvent.uptime, originalEvent.positionOnScreen, originalEvent.down)
                )
            } else {
                snapshots.remove(pointerId)
            }
        }
        // The new update keeps a reference to the update it was built from.
        return NodeUpdate(2, result, update)
    }

    /**
     * Returns whether the node was in the set; like addNode, it requires an attached node.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached()) UiChecks.fail("DepthSortedSet.remove called on an unattached node")
        return (value as NodeSet).remove(node)
    }

    /**
     * Only kind 3 prints its node set; the other kinds use the default description.
     */
    override fun toString(): String {
        return when (this.kind) {
            3 -> {
                (value as NodeSet).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Runs the action while the session observes reads made under handle, and flushes the session
     * afterwards. When a single-channel session already tracks a different channel, it is first
     * promoted to a multi-channel session that keeps every existing entry under the old channel.
     */
    fun runAndWatch(handle: SnapshotHandle, action: ActionCallback): Any? {
        if (value == null) Preconditions.fail("Called runAndWatch on a manager that has been disposed of")
        val session = value as ComposerSession?
        if (session is SingleSession) {
            val channel = session.channel
            if (channel != null && !channel.equals(handle)) {
                val promoted = MultiSession()
                val current = session.channel
                if (current == null) Preconditions.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                val entries = session.entries
                val list = promoted.entries
                // With no entry set, the single tracked object becomes the only promoted entry.
                if (entries == null) {
                    list.add(
                        SessionEntry(
                            session.single!!,
                            current
                        )
                    )
                } else {
                    val elements = entries.elements
                    val metadata = entries.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Skips groups whose eight slots are all empty or deleted.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Every group except the last scans 8 slots; the last one scans 7.
                                // With lastGroup 1, group 0 gives count 8 and group 1 gives 7, and
                                // the loop then stops.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0..<count) {
                                    // A control byte below 128 marks a filled slot whose element
                                    // is copied; shifting by 8 moves to the next slot's byte.
                                    if ((word and 255L) < 128L) {
                                        val obj = elements[(group shl 3) + slot]
                                        list.add(SessionEntry(obj, current))
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }
                }
                // The promoted session is flushed and the old one cleared before value points at
                // the promoted session, so later calls use only the promoted one.
                promoted.flush()
                session.clear()
                value = promoted
            }
        }
        val active = (value as ComposerSession?)!!
        val observer = active.observerFor(handle)
        val section = TraceRegistry.current().withObserver(observer)
        active.track(handle)
        // The previous trace section is restored even if the action throws, and the section is
        // then disposed. The flush in also runs only when the action returns normally.
        return try {
            val previous = section.enter()
            try {
                action.run()
            } finally {
                TraceSection.restore(previous)
            }
        } finally {
            section.dispose()
        }.also {
            active.flush()
        }
    }

    /**
     * Copies the four edges into the stored region, replacing its previous shape.
     */
    fun setBounds(bounds: Bounds) {
        val region = value as Region
        region.set(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom
        )
    }
}
