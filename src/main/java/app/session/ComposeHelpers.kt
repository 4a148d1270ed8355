/*
 * Static helpers for a session screen, callable from Java and Kotlin: a composable body that
 * resolves its defaulted arguments before passing them to a renderer, suspend helpers for pointer
 * input, Android version shims for handlers, permissions and window insets, and pure value
 * functions for keys, DER integers, packed floats, text cleanup and failure mapping. The helpers
 * share no state; each works only on its arguments, the composer or the platform. renderContent
 * and rememberFlag read the composer's remembered values in a fixed order on every run, so
 * reordering those reads would pair each value with the wrong slot.
 */
package app.session

import util.CursorUtil
import app.flow.ActionListLoader
import app.flow.EventChannel
import app.input.ItemConfig
import app.input.RenderContentBlock
import app.input.ScrollState
import app.pririmex.FailureKind
import app.pririmex.PririmexException
import app.pririmex.PririmexFailureException
import app.pririmex.PririmexFailureKind
import app.pririmex.PririmexLiveCollectionResult
import app.layout.PaddingValues
import app.layout.ShapeDefaults
import app.layout.ShapeHolder
import app.location.ProviderInvalidStateException
import app.location.ProviderReadSummary
import app.location.ProviderReplyException
import app.network.Entitlement
import app.verify.VerificationHelper
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Window
import animation.FlingDecaySpec
import compat.NotificationManagerCompat
import composition.LocalOwnerKey
import decay.DecayAnimation
import driver.collection.CauseWalkCoroutine
import driver.collection.CollectionFailureDecision
import functions.ActionDispatcher
import functions.BinaryFunction
import gestures.CoroutineWrapper
import gestures.MeasureState
import handler.HandlerApi28
import insets.WindowInsetsHelper
import metrics.DensityHolder
import pointerinput.PointerEventHandler
import pointerinput.PointerEventPass
import pointerinput.PointerInputNode
import pointerinput.PointerInputScope
import render.FloatFormatter
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerKt
import runtime.CompositionLocalKey
import runtime.MutableState
import runtime.StateEffects
import ui.ContentDefaults
import ui.ContentModifier
import ui.ContentScope
import units.DpHolder
import windowinfo.LocalWindowInfo
import windowinfo.Spacing
import windowinfo.WindowInfo
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.coroutineContext

/**
 * Subclasses receive failures through onError and verification events through onEvent; the
 * companion functions need no instance.
 */
abstract class ComposeHelpers {
    abstract fun onError(error: Throwable)
    abstract fun onEvent(receivedEvent: VerificationHelper)
    companion object {
        // Wraps whatever CursorUtil.wrap makes of the text in an AndroidContentType;
        // toContentTypeArray reads the hints of such a value back.
        @JvmStatic
        fun wrapText(text: String): AndroidContentType = AndroidContentType(CursorUtil.wrap(text))

        // Composable body written out with the composer's changed/default bit flags.
        @JvmStatic
        fun renderContent(
            changed: Int,
            defaults: Int,
            composer: Composer,
            State: ActionDispatcher?,
            text: ContentScope?,
            modifier: ContentModifier?,
            snapshot: Spacing?,
            container: MeasureState?,
            shape: ShapeHolder?,
            padding: PaddingValues?,
            width: ItemConfig?,
            compositeKeyHash: Boolean
        ) {
            // endRestartGroup below closes this group on both the executing path and the skipping
            // path; the number is passed as the group key.
            composer.startRestartGroup(53695811)
            // Each parameter owns a bit field in dirty. When the caller's changed bits leave
            // modifier undecided (zero), the composer is asked: 4 marks it changed and 2
            // unchanged, so changed=0 with a new modifier gives dirty=4.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var widthValue = width
            if ((changed and 0x30) == 0) {
                // A width left to its default (defaults bit 2) is marked 16, unchanged, without
                // asking the composer, since it is about to be replaced.
                dirty = dirty or if ((defaults and 2) == 0 && composer.changed(width)) 32 else 16
            }
            var dirtyWithShape = dirty or 0xd80
            var shapeValue = shape
            if ((changed and 0x6000) == 0) {
                // Shape follows the same rule as width, using defaults bit 0x10: 16384 marks a
                // change and 8192 no change.
                dirtyWithShape = dirtyWithShape or
                    if ((defaults and 0x10) == 0 && composer.changed(shape)) 16384 else 8192
            }
            var dirtyFlags = 0x30000 or dirtyWithShape
            if ((0x180000 and changed) == 0) {
                dirtyFlags = 0xb0000 or dirtyWithShape
            }
            var dirtyAll = 0xc00000 or dirtyFlags
            if ((0x6000000 and changed) == 0) {
                dirtyAll = 0x2c00000 or dirtyFlags
            }
            if ((0x30000000 and changed) == 0) {
                // State is compared by instance, not by equality: 536870912 marks a new instance
                // and 268435456 the same one.
                dirtyAll = dirtyAll or if (composer.changedInstance(State)) 536870912 else 268435456
            }
            val textValue: ContentScope?
            val snapshotValue: Spacing?
            val containerValue: MeasureState?
            val paddingValue: PaddingValues?
            var enabled = compositeKeyHash
            // When shouldExecute declines, the else branch skips the body and keeps the caller's
            // values, so the restart block still receives them.
            if (composer.shouldExecute(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
                composer.startDefaults()
                val bodyFlags: Int
                // Bit 1 of changed together with valid defaults means the defaults were computed
                // in an earlier pass, so the caller's arguments are used as given and the default
                // bits for width and shape are cleared.
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirtyAll = dirtyAll and 0x70.inv()
                    }
                    bodyFlags = (if ((defaults and 0x10) != 0) dirtyAll and 0xe000.inv() else dirtyAll) and
                        0xf1c7ffff.toInt()
                    textValue = text
                    snapshotValue = snapshot
                    containerValue = container
                    paddingValue = padding
                } else {
                    if ((defaults and 2) != 0) {
                        // The default width is a scroll state remembered in the composition.
                        widthValue = ScrollState.rememberScrollState(composer)
                        dirtyAll = dirtyAll and 0x70.inv()
                    }
                    val zero = 0f
                    // On this path padding, text, container, snapshot and enabled are always
                    // filled in, whatever the caller passed.
                    paddingValue = PaddingValues(zero, zero, zero, zero)
                    if ((defaults and 0x10) != 0) {
                        shapeValue = ShapeDefaults.defaultShape
                        dirtyAll = dirtyAll and 0xe000.inv()
                    }
                    textValue = ContentDefaults.defaultScope
                    @Suppress("UNUSED_VARIABLE")
                    val defaultSize = DpHolder.value
                    val densityHolder = composer.consume(LocalOwnerKey.density) as DensityHolder
                    val densityChanged = composer.changedValue(densityHolder.density())
                    var decayValue = composer.rememberedValue()
                    val empty: ComposerEmpty = ComposerKt.Empty
                    // The decay animation is rebuilt when the density value changes, or on first
                    // composition while the slot still holds ComposerKt.Empty.
                    if (densityChanged || decayValue === empty) {
                        decayValue = DecayAnimation(FlingDecaySpec(densityHolder))
                        composer.updateRememberedValue(decayValue)
                    }
                    val decay = decayValue as DecayAnimation
                    val decayChanged = composer.changed(decay)
                    var measureValue = composer.rememberedValue()
                    // MeasureState depends on the decay instance, so a density change yields a new
                    // decay and, in turn, a new MeasureState.
                    if (decayChanged || measureValue === empty) {
                        measureValue = MeasureState(decay)
                        composer.updateRememberedValue(measureValue)
                    }
                    containerValue = measureValue as MeasureState
                    @Suppress("UNUSED_VARIABLE")
                    val windowInfoKey: CompositionLocalKey = LocalWindowInfo.key
                    // The replace group brackets the optional WindowInfo lookup. Each branch calls
                    // endGroup once, so the group stays balanced whether or not window info is
                    // present.
                    composer.startReplaceGroup(282942128)
                    val windowInfo = composer.consume(LocalWindowInfo.key) as WindowInfo?
                    if (windowInfo == null) {
                        // Without WindowInfo, no Spacing is remembered and snapshot is null.
                        composer.endGroup(false)
                        snapshotValue = null
                    } else {
                        val infoChanged = composer.changed(windowInfo)
                        var spacingValue = composer.rememberedValue()
                        if (infoChanged || spacingValue === empty) {
                            // Spacing copies the four edges and is recomputed only when the window
                            // info differs.
                            spacingValue = Spacing(windowInfo.left, windowInfo.top, windowInfo.right, windowInfo.bottom)
                            composer.updateRememberedValue(spacingValue)
                        }
                        snapshotValue = spacingValue as Spacing
                        composer.endGroup(false)
                    }
                    // Both paths apply the same mask before the flags are repacked.
                    bodyFlags = dirtyAll and 0xf1c7ffff.toInt()
                    enabled = true
                }
                composer.endDefaults()
                // The resolved flags are shifted into the two flag words that renderBody takes;
                // 0x6000 is always set, whatever bodyFlags holds.
                FloatFormatter.renderBody(
                    (bodyFlags and 0xe) or 0x6000 or (bodyFlags and 0x70) or (bodyFlags and 0x380) or
                        (bodyFlags and 0x1c00) or ((bodyFlags shr 3) and 0x380000) or
                        ((bodyFlags shl 12) and 0x70000000),
                    ((bodyFlags shr 12) and 0xe) or ((bodyFlags shr 18) and 0x1c00),
                    composer,
                    State,
                    textValue,
                    modifier,
                    snapshotValue,
                    containerValue,
                    shapeValue,
                    paddingValue,
                    widthValue,
                    enabled
                )
            } else {
                // This is the skip path: the caller's values are kept unchanged for the restart
                // block.
                composer.skipToGroupEnd()
                textValue = text
                snapshotValue = snapshot
                containerValue = container
                paddingValue = padding
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // A non-null scope means the composer may rerun this function; the block captures
                // the resolved values together with the original changed and defaults.
                scope.updateBlock = RenderContentBlock(
                    modifier,
                    widthValue,
                    paddingValue,
                    shapeValue,
                    textValue,
                    containerValue,
                    enabled,
                    snapshotValue,
                    State,
                    changed,
                    defaults
                )
            }
        }

        // Returns once no pointer of the current or a following event is still pressed.
        @JvmStatic
        suspend fun collectActiveItems(scope: PointerEventHandler, pass: PointerEventPass) {
            // If nothing is pressed in the current event, the function returns without waiting.
            if (!scope.node.currentEvent.changes.any { it.pressed }) {
                return
            }
            do {
                // Each event awaited on pass is checked, and the first one with no pressed change
                // ends the loop, for example once the last pointer lifts.
                val event = scope.awaitPointerEvent(pass)
            } while (event.changes.any { it.pressed })
        }

        @JvmStatic
        suspend fun runWithContext(scope: PointerInputScope, block: BinaryFunction) {
            // The caller's coroutine context is captured and handed to CoroutineWrapper with
            // block. scope must be a PointerInputNode, or the cast throws.
            val context = coroutineContext
            (scope as PointerInputNode).awaitPointerEventScope(CoroutineWrapper(context, block, null))
        }

        @JvmStatic
        fun buildConnectionKey(payload: Entitlement): String {
            // Providers and every capability list are sorted, so the key does not depend on list
            // order: providers b then a give the same key as a then b.
            val providerPart = payload.providers.map { provider ->
                "${provider.providerId}:${provider.endpoint}:${provider.capabilities.sorted().joinToString(",")}"
            }.sorted().joinToString("|")
            val killSwitch = payload.killSwitch
            // Fields are joined with '#', providers with '|' and capabilities with ','. Example:
            // device d, version 1, a tier printing as 2, issuedAt 10, expiresAt 20, no providers,
            // global off and no capabilities give "d#1#2#10#20##0#".
            return listOf(
                payload.deviceId,
                payload.appVersion,
                payload.tier.toString(),
                payload.issuedAt.toString(),
                payload.expiresAt.toString(),
                providerPart,
                if (killSwitch.global) "1" else "0",
                killSwitch.capabilities.sorted().joinToString(",")
            ).joinToString("#")
        }

        @JvmStatic
        fun checkNotificationPermission(context: Context, platform: String?): Int {
            // A null permission name throws before any version check.
            if (platform == null) {
                throw NullPointerException("permission must be non-null")
            }
            // Before API 33 notification permission follows the notification settings.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", platform)) {
                // The return values 0 and -1 equal PackageManager.PERMISSION_GRANTED and
                // PERMISSION_DENIED, matching what checkPermission returns on the other path.
                if (NotificationManagerCompat(context).notificationManager.areNotificationsEnabled()) {
                    return 0
                }
                return -1
            }
            // Any other permission, or any permission on API 33 and up, is checked against the
            // current process's pid and uid.
            return context.checkPermission(platform, android.os.Process.myPid(), android.os.Process.myUid())
        }

        @JvmStatic
        fun rememberFlag(
            flow: EventChannel,
            collectImmediately: Composer,
            changed: Int
        ): MutableState<Boolean> {
            // The flag state is created once with false; later compositions get the same instance
            // back.
            var stateValue = collectImmediately.rememberedValue()
            val empty: ComposerEmpty = ComposerKt.Empty
            if (stateValue === empty) {
                stateValue = StateEffects.mutableStateOf(false)
                collectImmediately.updateRememberedValue(stateValue)
            }
            @Suppress("UNCHECKED_CAST")
            val state = stateValue as MutableState<Boolean>
            // Worked cases: changed=4 gives (4 xor 6)=2, not above 4, but (4 and 6)==4 forces a
            // rebuild; changed=0 gives 6, so the composer is asked about flow; changed=2 gives 4
            // and (2 and 6)=2, so no rebuild.
            val flowChanged = ((changed and 0xe) xor 6) > 4 && collectImmediately.changed(flow) || (changed and 6) == 4
            var effectValue = collectImmediately.rememberedValue()
            // The loader is rebuilt when flow changes or its slot is still empty, and it holds the
            // same state instance that is returned.
            if (flowChanged || effectValue === empty) {
                effectValue = ActionListLoader(flow, state, null)
                collectImmediately.updateRememberedValue(effectValue)
            }
            // The effect block is passed along with flow as its argument.
            StateEffects.launchedEffect(collectImmediately, effectValue as BinaryFunction, flow)
            return state
        }

        // Creates an async Handler; before API 28 through the hidden constructor.
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // API 28 and up has a public way to create an async handler.
            if (Build.VERSION.SDK_INT >= 28) return HandlerApi28.createAsync(looper)
            try {
                // The third argument true requests an async handler, and the callback is null.
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (illegalAccessException: IllegalAccessException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    illegalAccessException
                )
                // Each reflection failure falls back to a plain Handler(looper), which is not
                // async.
                return Handler(looper)
            } catch (instantiationException: InstantiationException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    instantiationException
                )
                return Handler(looper)
            } catch (noSuchMethodException: NoSuchMethodException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    noSuchMethodException
                )
                return Handler(looper)
            } catch (invocationTargetException: InvocationTargetException) {
                // Here the constructor itself threw. An unchecked cause is rethrown as is; any
                // other cause is wrapped in RuntimeException.
                val cause = invocationTargetException.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        // Encodes the big-endian value as a DER INTEGER (tag 2, one length byte).
        @JvmStatic
        fun encodeDerInteger(content: ByteArray): ByteArray {
            var start = 0
            // Leading zero bytes are dropped, but the last byte is always kept, so an all-zero
            // input leaves one zero byte. Example: [0,0,5] becomes [5], then [2,1,5]. content must
            // not be empty, or first() throws.
            while (start < content.size - 1 && content[start].toInt() == 0) {
                start++
            }
            var trimmed = content.copyOfRange(start, content.size)
            if ((trimmed.first().toInt() and 0x80) != 0) {
                // A set top bit would read as negative, so a zero byte is prepended: [0x80]
                // becomes [2,2,0,0x80].
                trimmed = byteArrayOf(0) + trimmed
            }
            return byteArrayOf(2, trimmed.size.toByte()) + trimmed
        }

        @JvmStatic
        fun packedEquals(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun mapErrorToStatus(error: Throwable): CollectionFailureDecision {
            // The whole cause chain is collected first, so every later check sees all causes, not
            // only the top error.
            val causes = sequence(CauseWalkCoroutine(error, null)).toList()
            // A ProviderInvalidStateException anywhere in the chain takes precedence over every
            // other cause.
            if (causes.any { it is ProviderInvalidStateException }) {
                return CollectionFailureDecision(
                    false,
                    "\uc778\uc131 \uc5c5\ubb34 \uc2dc\uc791\uc774 \ud655\uc778\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\uc791\uc744 \ub20c\ub7ec \uc8fc\uc138\uc694.",
                    null,
                    12
                )
            }
            // Only the first PririmexFailureException's kind counts; if none is found, the null
            // case falls through to the stage checks.
            val failureKind = causes.filterIsInstance<PririmexFailureException>().firstOrNull()?.kind
            var message =
                "\ub4f1\ub85d\ud55c \ubc88\ud638\ub85c \uc778\uc131 \uc5f0\uacb0\uc744 \ub2e4\uc2dc \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4."
            // Each non-null kind returns at once. ACCOUNT_INACTIVE's first text is the same string
            // as the default message.
            when (failureKind) {
                null -> {}

                PririmexFailureKind.UNREGISTERED_DEVICE -> return CollectionFailureDecision(
                    false,
                    "\uc778\uc131\uc5d0 \ub4f1\ub85d\ub418\uc9c0 \uc54a\uc740 \uae30\uae30\uc785\ub2c8\ub2e4. \uc778\uc131 \ub2e8\ub9d0 \ub4f1\ub85d\uc744 \ud655\uc778\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\uc791\ud574 \uc8fc\uc138\uc694.",
                    null,
                    28
                )

                PririmexFailureKind.PREVIOUS_CONNECTION -> return CollectionFailureDecision(
                    true,
                    "\uc778\uc131\uc758 \uc774\uc804 \uc5f0\uacb0\uc774 \uc815\ub9ac\ub418\uae30\ub97c \uae30\ub2e4\ub9ac\uace0 \uc788\uc2b5\ub2c8\ub2e4.",
                    "\ub2e4\ub978 \uc778\uc131 \uc571\uc744 \uc885\ub8cc\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\uc791\ud574 \uc8fc\uc138\uc694.",
                    16
                )

                PririmexFailureKind.ACCOUNT_INACTIVE -> return CollectionFailureDecision(
                    true,
                    "\ub4f1\ub85d\ud55c \ubc88\ud638\ub85c \uc778\uc131 \uc5f0\uacb0\uc744 \ub2e4\uc2dc \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.",
                    "\ub4f1\ub85d\ud55c \ubc88\ud638\uc758 \uc774\uc6a9 \uc0c1\ud0dc\ub97c \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                    16
                )

                PririmexFailureKind.UPDATE_REQUIRED -> return CollectionFailureDecision(
                    false,
                    "\uc571 \uc5c5\ub370\uc774\ud2b8\ub97c \ud655\uc778\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694. \uacc4\uc18d\ub418\uba74 \uace0\uac1d\uc13c\ud130\uc5d0 \ubb38\uc758\ud574 \uc8fc\uc138\uc694.",
                    null,
                    28
                )

                PririmexFailureKind.OTHER -> return CollectionFailureDecision(
                    true,
                    "\uc5f0\uacb0\uc744 \ub2e4\uc2dc \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.",
                    null,
                    28
                )
            }
            // The stage comes from the first Pririmex exception that has one.
            val stage = causes.filterIsInstance<PririmexException>().firstNotNullOfOrNull { it.stage }
            // The WORK_START stage returns before any ProviderReplyException is considered.
            if (stage == FailureKind.WORK_START) {
                return CollectionFailureDecision(
                    false,
                    "\uc778\uc131 \uc5c5\ubb34 \uc2dc\uc791 \uc751\ub2f5\uc744 \ud655\uc778\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\uc791\ud574 \uc8fc\uc138\uc694.",
                    null,
                    12
                )
            }
            // A ProviderReplyException anywhere is checked first, then ORDER_LIST, which uses the
            // same text. A null stage takes the last else text, and only LOGIN keeps the initial
            // message.
            if (causes.any { it is ProviderReplyException }) {
                message =
                    "\uc778\uc131 \uc11c\ubc84\uc5d0\uc11c \ucf5c \ubaa9\ub85d\uc744 \ub2e4\uc2dc \ubd88\ub7ec\uc624\uace0 \uc788\uc2b5\ub2c8\ub2e4."
            } else if (stage == FailureKind.ORDER_LIST) {
                message =
                    "\uc778\uc131 \uc11c\ubc84\uc5d0\uc11c \ucf5c \ubaa9\ub85d\uc744 \ub2e4\uc2dc \ubd88\ub7ec\uc624\uace0 \uc788\uc2b5\ub2c8\ub2e4."
            } else if (stage != FailureKind.LOGIN) {
                message = if (stage == FailureKind.CONNECTION)
                    "\uc778\uc131 \uc11c\ubc84 \uc5f0\uacb0\uc744 \ub2e4\uc2dc \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4."
                else
                    "\uc5f0\uacb0\uc744 \ub2e4\uc2dc \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4."
            }
            // Every case that falls through returns true with 28; only the message varies.
            return CollectionFailureDecision(
                true,
                message,
                null,
                28
            )
        }

        // Delegates unchanged to ReadSummaries.fromResult; locationResolution may be null.
        @JvmStatic
        fun buildEndpointInfo(
            endpointId: String,
            payload: PririmexLiveCollectionResult,
            locationResolution: PririmexLiveCollectionResult?
        ): ProviderReadSummary = app.diagnostics.ReadSummaries.fromResult(endpointId, payload, locationResolution)

        // Halves both floats packed into the high and low 32 bits.
        @JvmStatic
        fun halveSize(size: Long): Long {
            // Example: high bits holding 10f and low bits holding 6f give 5f and 3f.
            val halfX = Float.fromBits((size shr 32).toInt()) / 2.0f
            val halfY = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            val high = halfX.toRawBits().toLong()
            // The mask stops sign extension: for a negative halfY such as -3f, toLong would fill
            // the high 32 bits with ones and overwrite halfX.
            return (halfY.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // holder must be an AndroidContentType; a null or any other type throws at the cast.
        @JvmStatic
        fun toContentTypeArray(holder: PaymentStateStore?): Array<String> =
            (holder as AndroidContentType).androidAutofillHints.toTypedArray()

        @JvmStatic
        fun sanitizeText(rowMax: Int, sourceLabel: String?): String? {
            if (sourceLabel != null) {
                // Newline, carriage return and tab survive; every other ISO control character is
                // removed.
                val cleaned = sourceLabel.filter {
                    !Character.isISOControl(it) || setOf('\n', '\r', '\t').contains(it)
                }
                // Trimming happens before truncation, so "ab cd" with rowMax 3 gives "ab " with a
                // trailing space; a negative rowMax makes take throw.
                val limited = cleaned.trim().take(rowMax)
                // A null label, or text that is blank after cleaning, yields null.
                if (!limited.isBlank()) {
                    return limited
                }
            }
            return null
        }

        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            // API 35 and API 30 each have their own helper; only older versions edit
            // systemUiVisibility directly.
            if (Build.VERSION.SDK_INT >= 35) {
                WindowInsetsHelper.setDecorFitsSystemWindows35(window, decorFitsSystemWindows)
            } else if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsHelper.setDecorFitsSystemWindows30(window, decorFitsSystemWindows)
            } else {
                // Below API 30, only the 0x700 layout bits are cleared or set, and the other
                // visibility flags are kept.
                val decorView = window.decorView
                val flags = decorView.systemUiVisibility
                decorView.systemUiVisibility = if (decorFitsSystemWindows)
                    flags and 0x700.inv()
                else
                    flags or 0x700
            }
        }

        @JvmStatic
        fun toCornerRadiusString(rawValue: Long): String {
            // The low and high 32 bits each hold a radius. Equal values print as circular using
            // the high one, for example 4f and 4f. Otherwise the value prints as elliptical, high
            // first, and two NaN halves also land here because NaN never equals NaN.
            if (java.lang.Float.intBitsToFloat(rawValue.toInt()) == java.lang.Float.intBitsToFloat(
                    (rawValue shr 32).toInt()
                )
            ) {
                return "CornerRadius.circular(${FloatFormatter.formatValue(
                    java.lang.Float.intBitsToFloat((rawValue shr 32).toInt())
                )})"
            }
            return "CornerRadius.elliptical(${FloatFormatter.formatValue(
                java.lang.Float.intBitsToFloat((rawValue shr 32).toInt())
            )}, ${FloatFormatter.formatValue(java.lang.Float.intBitsToFloat(rawValue.toInt()))})"
        }
    }
}
