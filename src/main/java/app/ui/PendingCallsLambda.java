package app.ui;

import app.collections.ArrayUtils;
import app.collections.ListUtils;
import app.compose.ComposableLambda;
import app.font.TextWeight;
import app.function.ActionDispatcher;
import app.function.BinaryFunction;
import app.input.ListItemSpec;
import app.interval.IntervalList;
import app.lang.UnitValue;
import app.layout.ButtonConfig;
import app.layout.ButtonDefaults;
import app.layout.ShapeDefaults;
import app.modifier.BaseModifier;
import app.modifier.ContentDefaults;
import app.modifier.ContentModifier;
import app.modifier.ModifierFactory;
import app.motion.ServiceEntry;
import app.node.NodeConstructor;
import app.node.NodeSetters;
import app.node.UiNode;
import app.order.Order;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.runtime.LocalValues;
import app.text.TextUtils;
import app.theme.ThemeColors;
import app.unit.TextUnits;
import app.util.HashUtils;
import app.widget.Texts;

import java.util.Iterator;
import java.util.List;

/**
 * One function object whose behavior depends on kind: 0 re-invokes the bottom action bar, 1 emits
 * the pending-calls column, and any other value composes one lazy-list item. The type of owner
 * changes with kind.
 */
public final class PendingCallsLambda implements BinaryFunction {
    public final int kind;
    public final Object owner;
    public final int flags;

    public PendingCallsLambda(int flags, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object seed, Object stage) {
        switch (this.kind) {
            case 0: {
                ActionDispatcher busyAction = (ActionDispatcher)this.owner;
                Composer composer = (Composer)seed;
                ((Integer)stage).intValue();
                // The stage argument is unboxed but unused. Bit 1 is OR-ed into the captured flags
                // before they go through updateChangedFlags.
                AlertDialogs.BottomActionBar(busyAction, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                List pendingCalls = (List)this.owner;
                Composer composer = (Composer)seed;
                int state = (Integer)stage;
                // The second argument is false only when the low two bits of state equal 2. For
                // example, state 2 gives false and state 3 gives true.
                if (composer.shouldExecute(state & 1, (state & 3) != 2)) {
                    ButtonConfig measurePolicy = ButtonDefaults.of(ShapeDefaults.spacing(8), ContentDefaults.START, composer, 6);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValues locals = composer.currentLocals();
                    ContentModifier modifier = ModifierFactory.materialize(composer, BaseModifier.INSTANCE);
                    UiNode.COMPANION.getClass();
                    NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                    // Emit the column node, reusing it when not inserting.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // These setters run after the node is either created or reused, so both paths
                    // receive the same policy, locals, hash and modifier.
                    ComposerKt.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    ComposerKt.set(composer, NodeSetters.SET_LOCALS, locals);
                    Integer boxedHash = keyHash;
                    ComposerKt.set(composer, NodeSetters.SET_KEY_HASH, boxedHash);
                    // This is applied right after the key hash is set, so it sees the new value.
                    // Keep the two steps in this order.
                    ComposerKt.apply(composer, NodeSetters.APPLY_KEY_HASH);
                    ComposerKt.set(composer, NodeSetters.SET_MODIFIER, modifier);
                    // The empty and non-empty branches use different replace-group keys, so
                    // switching between them replaces the content instead of reusing it.
                    if (pendingCalls.isEmpty()) {
                        composer.startReplaceGroup(-1110535803);
                        Texts.text("\uc9c0\uae08 \ucd94\uc801 \uc911\uc778 \ucf5c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1110455110);
                        // Only the first five tracked calls are listed.
                        Iterator iterator = ListUtils.take(pendingCalls, 5).iterator();
                        while (iterator.hasNext()) {
                            // Null ends are dropped before joining. For example, origin "A" and
                            // destination "B" give "A  →  B", and a null origin gives just "B".
                            String[] parts = new String[2];
                            Order order = (Order)iterator.next();
                            parts[0] = order.startShort;
                            parts[1] = order.endShort;
                            String label = ListUtils.joinToString(ArrayUtils.filterNotNull(parts), "  \u2192  ", null, null, null, 62);
                            // When both ends are null, the join yields an empty string. That
                            // counts as blank and falls back to the fixed label.
                            if (TextUtils.isBlank(label)) {
                                label = "\ucf5c \uc815\ubcf4 \ud655\uc778";
                            }
                            Texts.text(label, null, 0L, 0L, TextWeight.STRONG, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                                    262078);
                        }
                        composer.end(false);
                    }
                    // In this kind, flags is not a change mask. It is handed to HashUtils.textFor
                    // together with the two fixed text pieces.
                    Texts.text(HashUtils.textFor(this.flags,
                            "\ub193\uce5c \ucf5c\uc774 \ub2e4\uc2dc \ub098\ud0c0\ub098\uba74 \uc0ac\uc6a9 \uc911\uc778 \ubc88\ud638\uc5d0\uc11c \ud55c \ubc88\uc5d0 \ud558\ub098\uc529 \ucd5c\ub300 ",
                            "\ucd08 \ub3d9\uc548 \ub2e4\uc2dc \ud655\uc778\ud569\ub2c8\ub2e4."), null, ThemeColors.mutedText(composer),
                            TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    // end(true) closes the node opened by startReusableNode. The replace groups
                    // above close with end(false).
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ListItemSpec itemSpec = (ListItemSpec)this.owner;
                Composer composer = (Composer)seed;
                int state = (Integer)stage;
                if (composer.shouldExecute(state & 1, (state & 3) != 2)) {
                    IntervalList intervals = itemSpec.intervalContent.intervals;
                    // For the default kind, flags holds the absolute item index. The interval
                    // makes it local: item 7 in an interval starting at 5 is passed as 2.
                    int itemIndex = this.flags;
                    ServiceEntry entry = intervals.get(itemIndex);
                    int index = itemIndex - entry.startIndex;
                    ((ComposableLambda)entry.value.content).invoke(itemSpec.itemScope, index, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
