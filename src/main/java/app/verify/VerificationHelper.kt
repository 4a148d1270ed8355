/*
 * Bundles several unrelated jobs in one class whose four untyped public slots are cast to whatever
 * each method expects, so a method fails with a cast error unless the matching constructor or the
 * caller filled the slots first. The animation methods read per-dimension FloatAnimations from
 * source and lazily reuse target, cache and holder as output vectors. The event methods cast
 * target to a HandlerRegistry and use holder or cache as dedupe sets. getViewModel uses the store,
 * factory, default extras and lock from the three-argument constructor, and the emoji constructor
 * builds a code-point array and a trie from flatbuffer metadata. The provider loaders use the auth
 * cache, authorizer, update-block check and repository from the Application constructor, checking
 * the block and grants before each fetch.
 */
package app.verify

import android.app.Application
import android.graphics.Typeface
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import animation.FloatAnimations
import animation.FloatSpec
import animation.MotionVector
import animation.VectorizedSpec
import app.common.ProviderRepository
import app.common.SplineDecay
import app.pririmex.Endpoint
import app.location.ActionAuthorizer
import app.location.AuthStateCache
import app.location.ProviderRequestAction
import app.location.ProviderActionNotice
import app.location.ProviderActionRequired
import app.location.ProviderGrantScope
import app.location.ProviderStateException
import app.location.ProviderSuccess
import app.location.ProviderSuccessNotices
import app.update.UpdateManager
import compare.OrderComparator
import contract.SharedContract
import emoji.EmojiMetadata
import emoji.EmojiNode
import fling.FlingCurve
import fling.FlingModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import mapper.DriverInfoMapper
import mapping.NoticeMapper
import metadata.MetadataList
import navigation.EventHandler
import navigation.EventInput
import navigation.GestureEvent
import navigation.GestureInProgress
import navigation.HandlerRegistry
import navigation.PriorityInput
import notice.NoticeItem
import order.NoticeOrder
import store.ApplicationSupplier
import store.ModelStore
import sync.SharedLock
import unit.FlingVelocity
import java.nio.ByteBuffer
import kotlin.reflect.KClass

/**
 * Shared holder whose four slots are used differently depending on the constructor:
 * animation vectors, handler registration, view-model lookup, emoji metadata or provider queries.
 */
class VerificationHelper : SharedContract, VectorizedSpec {
    /**
     * Holds per-dimension FloatAnimations for the animation methods, a SplineDecay for
     * computeFlingVelocity, a nested-scroll node for the scroll methods, a ModelStore for
     * getViewModel, a MetadataList in the emoji constructor, or an AuthStateCache for the provider
     * loaders; a wrong type here surfaces as a ClassCastException at the first call.
     */
    @JvmField
    var source: Any? = null

    /**
     * Holds the lazily created value vector for getValueFromNanos, the HandlerRegistry for the
     * event methods, the fallback scroll node in dispatchPreScroll, the view-model factory, the
     * emoji code-point array, or the ActionAuthorizer, depending on how the instance was built.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds the velocity vector that getVelocityFromNanos and computeFlingVelocity both write
     * into, the handler dedupe set for registerHandler, the scope-provider function, the default
     * creation extras, the EmojiNode root, or the update-block check.
     */
    @JvmField
    var cache: Any? = null

    /**
     * Holds the end-velocity vector for getTargetValue, the input dedupe set for addInput and
     * addWithPriority, the lock guarding getViewModel, the Typeface, or the ProviderRepository.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Only source is set, and the other slots stay null; the animation methods rely on that null
     * to create their output vectors on first use.
     */
    constructor(source: Any?) {
        this.source = source
    }

    constructor(application: Application, variant: Int) {
        val updateManager = UpdateManager(application)
        val authState = AuthStateCache.instance
        val authorizer = ActionAuthorizer(0)
        // This bound function reference is stored as a () -> Boolean and called again by the
        // loaders before each fetch, so a block raised mid-load is still seen.
        val usageBlocked = updateManager::isUpdateBlocked
        // The repository gets its own ActionAuthorizer(0) instance rather than the one stored in
        // target, but it shares the same isUpdateBlocked reference, so both checks consult one
        // UpdateManager.
        val repository = ProviderRepository(
            ActionAuthorizer(0),
            updateManager::isUpdateBlocked,
            ApplicationSupplier(application, false, 6),
        )
        source = authState
        target = authorizer
        cache = usageBlocked
        holder = repository
    }

    constructor(store: ModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        source = store
        target = factory
        cache = defaultExtras
        // Each instance gets a fresh lock, so getViewModel serializes only calls made through this
        // helper, not calls through another helper that shares the same store.
        holder = SharedLock(3)
    }

    constructor(typeface: Typeface, metadataList: MetadataList) {
        holder = typeface
        source = metadataList
        cache = EmojiNode(1024)
        // Length of the flatbuffer vector stored in field 6.
        val listFieldOffset = metadataList.offset(6)
        // In FlatBuffers, offset(6) is 0 when the field is absent, which gives an empty table;
        // otherwise the int at position plus offset is a relative jump to the vector, whose first
        // int is its element count.
        val listSize: Int
        if (listFieldOffset != 0) {
            val vectorPosition = listFieldOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            listSize = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            listSize = 0
        }
        // Each entry gets two chars because Character.toChars writes a supplementary code point as
        // a surrogate pair; a code point below 0x10000 fills only the first slot and leaves the
        // second as zero.
        target = CharArray(listSize * 2)
        // This re-reads the same field-6 length, so itemCount equals listSize and every index
        // written below stays inside the array.
        val itemsFieldOffset = metadataList.offset(6)
        val itemCount: Int
        if (itemsFieldOffset != 0) {
            val vectorPosition = itemsFieldOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            itemCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            // This wraps entry index together with this helper, whose source, target and cache are
            // already set at this point.
            val metadata = EmojiMetadata(this, index)
            val item = metadata.metadataItem()
            val idOffset = item.offset(4)
            // Field 4 of the item is the id code point, written at index * 2. For example, index 3
            // writes chars 6 and 7 for a surrogate pair, or char 6 alone otherwise; a missing
            // field writes code point 0.
            Character.toChars(
                if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0,
                target as CharArray,
                index * 2,
            )
            val codepointsItem = metadata.metadataItem()
            val codepointsOffset = codepointsItem.offset(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val vectorPosition = codepointsOffset + codepointsItem.position
                val vectorStart = (codepointsItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsLength = (codepointsItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // Entries with no code points are rejected. Because length below re-reads the same
            // field 16, this also guarantees that length - 1 is at least 0 for the put call.
            require(codepointsLength > 0) { "invalid metadata codepoint length" }
            val rootNode = cache as EmojiNode
            val lengthItem = metadata.metadataItem()
            val lengthOffset = lengthItem.offset(16)
            val length: Int
            if (lengthOffset != 0) {
                val vectorPosition = lengthOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                length = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                length = 0
            }
            // The entry is inserted into the trie rooted at cache, spanning indices 0 through
            // length - 1; for example, a three-code-point sequence passes 0 and 2.
            rootNode.put(metadata, 0, length - 1)
        }
    }

    /**
     * The single spec is wrapped in FloatAnimations(2, spec) and handed to the one-argument
     * constructor, so source holds it and the animation methods can index it per dimension.
     */
    constructor(spec: FloatSpec) : this(FloatAnimations(2, spec))

    /**
     * All four slots are left null, so callers must assign the public fields before using any
     * method.
     */
    constructor()

    /**
     * The result is the longest per-dimension duration, so the vector animation ends when its
     * slowest component does; component durations of 100 and 300 ns give 300, and a zero-size
     * vector gives 0.
     */
    override fun getDurationNanos(
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): Long {
        val count = initialValue.size()
        var maxDuration = 0L
        for (index in 0 until count) {
            maxDuration = Math.max(
                maxDuration,
                (source as FloatAnimations).animationAt(index)
                    .durationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)),
            )
        }
        return maxDuration
    }

    override fun getTargetValue(
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        // The vector is allocated once from a copy of the first initialVelocity and then reused.
        // Later calls overwrite and return the same instance, so a caller that keeps a result must
        // copy it.
        if (holder == null) {
            holder = initialVelocity.copy()
        }
        val endVelocityVector = holder as MotionVector
        // The loop is bounded by the cached vector's size, which is fixed at the first call; each
        // slot gets that dimension's end velocity from its own animation.
        for (index in 0 until endVelocityVector.size()) {
            (holder as MotionVector).set(
                index,
                (source as FloatAnimations).animationAt(index)
                    .endVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)),
            )
        }
        return holder as MotionVector
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        // This uses the same lazy reuse as getTargetValue, but in cache, which
        // computeFlingVelocity also writes.
        if (cache == null) {
            cache = initialVelocity.copy()
        }
        val velocityVector = cache as MotionVector
        for (index in 0 until velocityVector.size()) {
            (cache as MotionVector).set(
                index,
                (source as FloatAnimations).animationAt(index).velocityAt(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index),
                ),
            )
        }
        return cache as MotionVector
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        // The vector is seeded from initialValue rather than a velocity, and each component is
        // then evaluated at playTimeNanos by its own animation and written in place.
        if (target == null) {
            target = initialValue.copy()
        }
        val valueVector = target as MotionVector
        for (index in 0 until valueVector.size()) {
            (target as MotionVector).set(
                index,
                (source as FloatAnimations).animationAt(index).valueAt(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index),
                ),
            )
        }
        return target as MotionVector
    }

    /**
     * The set in holder drops duplicates, so re-adding the same input doesn't register it twice;
     * inputs added here reach the registry with priority -1.
     */
    fun addInput(input: EventInput) {
        @Suppress("UNCHECKED_CAST")
        if ((holder as LinkedHashSet<Any>).add(input)) {
            (target as HandlerRegistry).addInput(this, input, -1)
        }
    }

    fun addWithPriority(input: PriorityInput, priority: Int) {
        // Only 0 and 1 pass this check; addInput is the path that uses -1.
        if (priority != 1 && priority != 0) {
            throw IllegalArgumentException("Unsupported priority value: $priority")
        }
        @Suppress("UNCHECKED_CAST")
        if ((holder as LinkedHashSet<Any>).add(input)) {
            (target as HandlerRegistry).addInput(this, input, priority)
        }
    }

    fun dispatchFinish(input: EventInput, event: GestureEvent?) {
        val registry = target as HandlerRegistry
        // The method acts only while progressPriority is 0, and setting it to -1 below turns a
        // repeated call into a no-op until something resets it.
        if (registry.progressPriority == 0) {
            // The handler found for -1 becomes active even when it is null or the event is null;
            // only starting the handler and pushing GestureInProgress into state need an event.
            val handler = registry.findHandler(-1)
            registry.activeHandler = handler
            registry.progressPriority = -1
            registry.activeInput = input
            if (event != null) {
                handler?.onStarted(event)
                val state = registry.state
                val inProgress = GestureInProgress(event)
                state.updateState(null, inProgress)
            }
        }
    }

    suspend fun dispatchPreScroll(consumed: Long, available: Long): FlingVelocity {
        val parent = (source as NestedScrollNode?)?.parentNode()
        // When source has no parent, the fling goes to the fallback node in target instead; with
        // neither, zero velocity is returned.
        if (parent == null) {
            val fallback = target as NestedScrollNode?
            return fallback?.postFling(consumed, available) ?: FlingVelocity(0L)
        }
        // Otherwise the parent receives postFling with both amounts, and the result is zero
        // velocity if this second lookup returns null.
        val currentParent = (source as NestedScrollNode?)?.parentNode()
        return currentParent?.postFling(consumed, available) ?: FlingVelocity(0L)
    }

    /**
     * Unlike dispatchPreScroll, this has no fallback to target, so without a parent it returns
     * zero velocity.
     */
    suspend fun dispatchPreFling(available: Long): FlingVelocity {
        val parent = (source as NestedScrollNode?)?.parentNode()
        return parent?.preFling(available) ?: FlingVelocity(0L)
    }

    /**
     * cache must hold a function that yields the current scope or null, and a null result makes
     * the call throw.
     */
    fun requireCoroutineScope(): CoroutineScope {
        @Suppress("UNCHECKED_CAST")
        val scopeProvider = cache as () -> CoroutineScope?
        return scopeProvider()
            ?: throw IllegalStateException(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.",
            )
    }

    fun computeFlingVelocity(
        playTimeNanos: Long,
        initialValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        if (cache == null) {
            cache = initialValue.copy()
        }
        val velocityVector = cache as MotionVector
        for (index in 0 until velocityVector.size()) {
            val decay = source as SplineDecay
            val startVelocity = initialVelocity.get(index)
            // Integer division truncates, so 1,999,999 ns becomes 1 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            // Each component's fling is estimated from its own start velocity, so distance and
            // duration differ per dimension.
            val estimate = (decay.flingModel as FlingModel).flingEstimate(startVelocity)
            val duration = estimate.duration
            // This is the fraction of the fling elapsed, or 1 when duration is 0; the velocity is
            // then sign × coefficient × distance / duration × 1000. For example, distance 500,
            // duration 250, coefficient 0.8 and a positive start velocity give 1600, while a zero
            // duration gives 0.
            val velocityCoefficient =
                FlingCurve.positionAt(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
            (cache as MotionVector).set(
                index,
                if (duration > 0L) Math.signum(estimate.initialVelocity) * velocityCoefficient * estimate.distance / duration * 1000.0f else 0.0f,
            )
        }
        return cache as MotionVector
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        // Lookup, attach and create all run under this helper's SharedLock, so two concurrent
        // calls with one key can't both create a model.
        return synchronized(holder as SharedLock) {
            val store = source as ModelStore
            val existing = store.models[key]
            // isInstance is false for null, so a missing key and a key holding a model of another
            // class both fall through to creation.
            if (modelClass.isInstance(existing)) {
                val factory = target as ViewModelProvider.Factory
                // Only a SavedStateViewModelFactory with a non-null lifecycle re-attaches the
                // saved-state handle to the existing model before it is returned.
                if (factory is SavedStateViewModelFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        LegacySavedStateHandleController.attachHandleIfNeeded(
                            existing!!,
                            factory.savedStateRegistry!!,
                            lifecycle,
                        )
                    }
                }
                existing as T
            } else {
                // The default extras are copied and the key is added, so the factory sees which
                // key it is creating for without changing the stored defaults.
                val extras = MutableCreationExtras(cache as CreationExtras)
                extras[ViewModelProvider.VIEW_MODEL_KEY] = key
                val factory = target as ViewModelProvider.Factory
                // A factory that doesn't implement the KClass overload throws AbstractMethodError,
                // so the call falls back first to the Class-with-extras overload and then to the
                // Class-only one.
                val created: T = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // put returns the model previously stored under the key, such as one of a
                // different class, and that model is cleared once it is replaced.
                store.models.put(key, created)?.clear()
                created
            }
        }
    }

    /**
     * Before any fetch, this checks the update block, the phone, a grant, the block again and the
     * authorizer, in that order. The first failing check returns a ProviderActionRequired message;
     * otherwise the result is ProviderSuccess with display data or an error message.
     */
    suspend fun loadDriverInfo(phone: String?): Any {
        @Suppress("UNCHECKED_CAST")
        val usageBlocked = cache as () -> Boolean
        if (usageBlocked()) {
            return ProviderActionRequired("\uc571\uc744 \uc5c5\ub370\uc774\ud2b8\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        }
        // A null or whitespace-only phone is treated as unregistered.
        val phoneNumber = if (phone != null && !phone.isBlank()) phone else null
        if (phoneNumber == null) {
            return ProviderActionRequired("\uc804\ud654\ubc88\ud638\ub97c \uba3c\uc800 \ub4f1\ub85d\ud574 \uc8fc\uc138\uc694.")
        }
        val snapshot = (source as AuthStateCache).current()
        // First endpoint for which this phone holds an order-read grant.
        val endpoint = Endpoint.entries.firstOrNull { candidate ->
            snapshot.grants.any { (grantKey, scopes) ->
                grantKey.phone == phoneNumber &&
                    grantKey.providerName.equals(candidate.name, ignoreCase = true) &&
                    scopes.contains(ProviderGrantScope.ORDER_READ)
            }
        } ?: return ProviderActionRequired("\ud68c\uc6d0 \ud655\uc778\uc744 \ub9c8\uce5c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        // The block is checked again after the grant search, so a block raised in between still
        // stops the request before authorization and the network call.
        if (usageBlocked()) {
            return ProviderActionRequired("\uc571\uc744 \uc5c5\ub370\uc774\ud2b8\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        }
        // An authorizer refusal returns the same message as a missing grant.
        if (!(target as ActionAuthorizer).authorize(phoneNumber, endpoint.name, ProviderRequestAction.READ, null, null).allowed) {
            return ProviderActionRequired("\ud68c\uc6d0 \ud655\uc778\uc744 \ub9c8\uce5c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        }
        return try {
            val result = (holder as ProviderRepository).fetchDriverInfo(phoneNumber, endpoint)
            val driverInfo = result.driverInfo
            // A failed result and a successful one without driver info get different messages;
            // only a present driverInfo is mapped for display with its endpoint.
            if (!result.success) {
                ProviderActionRequired("\uae30\uc0ac \uc815\ubcf4 \uc751\ub2f5\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
            } else if (driverInfo == null) {
                ProviderActionRequired("\ubc1b\uc740 \uae30\uc0ac \uc815\ubcf4\ub97c \ud45c\uc2dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
            } else {
                ProviderSuccess(DriverInfoMapper.toDisplay(driverInfo, endpoint))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the general Exception catch, which would otherwise
            // turn it into a message and swallow the coroutine's cancellation.
            throw e
        } catch (e: ProviderStateException) {
            // The code APP_UPDATE_REQUIRED gets the same message as the update-block check, and
            // any other state error gets the missing-grant message.
            if (e.code == "APP_UPDATE_REQUIRED") {
                ProviderActionRequired("\uc571\uc744 \uc5c5\ub370\uc774\ud2b8\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
            } else {
                ProviderActionRequired("\ud68c\uc6d0 \ud655\uc778\uc744 \ub9c8\uce5c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
            }
        } catch (e: Exception) {
            ProviderActionRequired("\uae30\uc0ac \uc815\ubcf4\ub97c \ubd88\ub7ec\uc624\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        }
    }

    /**
     * Fetches from every endpoint that some given phone may read and merges the results into
     * ProviderSuccessNotices with a partial-failure flag. Returns a ProviderActionNotice when it
     * is blocked, has no phone or grant, or loads nothing.
     */
    suspend fun loadNotices(phones: ArrayList<String>): Any {
        @Suppress("UNCHECKED_CAST")
        val usageBlocked = cache as () -> Boolean
        if (usageBlocked()) {
            return ProviderActionNotice("\uc571\uc744 \uc5c5\ub370\uc774\ud2b8\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        }
        // Duplicates are removed keeping the first occurrence, so phone order decides which phone
        // serves an endpoint.
        val distinctPhones = phones.distinct()
        if (distinctPhones.isEmpty()) {
            return ProviderActionNotice("\uc804\ud654\ubc88\ud638\ub97c \uba3c\uc800 \ub4f1\ub85d\ud574 \uc8fc\uc138\uc694.")
        }
        val snapshot = (source as AuthStateCache).current()
        // Each endpoint paired with the first phone holding an order-read grant for it.
        val targets = Endpoint.entries.mapNotNull { endpoint ->
            val phone = distinctPhones.firstOrNull { candidate ->
                snapshot.grants.any { (grantKey, scopes) ->
                    grantKey.phone == candidate &&
                        grantKey.providerName.equals(endpoint.name, ignoreCase = true) &&
                        scopes.contains(ProviderGrantScope.ORDER_READ)
                }
            }
            // Each endpoint appears at most once. For example, phones [A, B] both granted on one
            // endpoint pair it with A only, and an endpoint with no grant is dropped.
            if (phone != null) Pair(endpoint, phone) else null
        }
        if (targets.isEmpty()) {
            return ProviderActionNotice("\ud68c\uc6d0 \ud655\uc778\uc744 \ub9c8\uce5c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        }
        val notices = ArrayList<NoticeItem>()
        var failedCount = 0
        var loadedCount = 0
        for ((endpoint, phone) in targets) {
            // The block is checked on every iteration, so a block raised mid-loop returns at once
            // and discards the notices already collected.
            if (usageBlocked()) {
                return ProviderActionNotice("\uc571\uc744 \uc5c5\ub370\uc774\ud2b8\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
            }
            // A refusal counts as a failure but lets the remaining endpoints continue.
            if (!(target as ActionAuthorizer).authorize(phone, endpoint.name, ProviderRequestAction.READ, null, null).allowed) {
                failedCount++
                continue
            }
            try {
                val result = (holder as ProviderRepository).fetchNotices(phone, endpoint)
                if (!result.success) {
                    failedCount++
                    continue
                }
                // Indices passed to the mapper restart at 0 for each endpoint's list.
                notices.addAll(
                    result.notices.mapIndexed { index, notice -> NoticeMapper.toItem(notice, endpoint, index) },
                )
                // An endpoint that succeeds with zero notices still counts as loaded.
                loadedCount++
            } catch (e: CancellationException) {
                throw e
            } catch (e: ProviderStateException) {
                // An update-required error aborts the whole load, unlike other errors, which only
                // count as a failure.
                if (e.code == "APP_UPDATE_REQUIRED") {
                    return ProviderActionNotice("\uc571\uc744 \uc5c5\ub370\uc774\ud2b8\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
                }
                failedCount++
            } catch (e: Exception) {
                failedCount++
            }
        }
        // With zero loaded endpoints, this returns the load-failure notice even if every target
        // merely failed authorization.
        if (loadedCount == 0) {
            return ProviderActionNotice("\uacf5\uc9c0\ub97c \ubd88\ub7ec\uc624\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        }
        // distinctBy keeps the first notice per id, so the endpoint that comes earlier in Endpoint
        // order wins on a duplicate.
        val uniqueNotices = notices.distinctBy { it.id }
        val sortedNotices = uniqueNotices.sortedWith(OrderComparator(5, NoticeOrder(6)))
        // The flag is true when at least one endpoint failed; for example, three targets with one
        // failure return the other two endpoints' notices and true.
        return ProviderSuccessNotices(sortedNotices, failedCount > 0)
    }

    companion object {
        @JvmStatic
        fun registerHandler(owner: VerificationHelper, handler: EventHandler) {
            // The cache set drops a handler it has already seen, so a repeat call with the same
            // handler does nothing.
            @Suppress("UNCHECKED_CAST")
            if ((owner.cache as LinkedHashSet<Any>).add(handler)) {
                val registry = owner.target as HandlerRegistry
                // A handler that already has an owner is rejected, and this check runs after the
                // handler was added to the set.
                if (handler.owner != null) {
                    throw IllegalArgumentException("Handler '$handler' is already registered with a dispatcher")
                }
                // addFirst puts the newest handler at the front of handlers; its owner is then set
                // to this helper and the registry is refreshed.
                registry.handlers.addFirst(handler)
                handler.owner = owner
                registry.refresh()
            }
        }
    }
}
