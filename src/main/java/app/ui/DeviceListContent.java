/*
 * Composes a full-size vertical layout: a header from AlertDialogs.drawMainTab, a thin white
 * divider, and then either a single labeled row showing the title or the order list drawn by
 * AlertDialogs.layoutOrderItems. All inputs are captured at construction and are only read when
 * the composer invokes this block with its change flags. The column node is built directly through
 * the composer. The reusable node start, the Updater writes and the closing end(true) must
 * therefore stay in that order around the children.
 */
package app.ui;

import java.util.List;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.ModifierDefaults;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.AlignmentCompanion;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNodeCompanion;
import androidx.compose.ui.node.NodeFactory;
import app.orderalert.TextSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import theme.V2Colors;

public final class DeviceListContent implements Function2 {
    public final MainTab viewModel;
    public final Function1 onBack;
    public final OrderListSection deviceList;
    public final boolean showEmpty;
    public final String title;
    public final TextSize modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onItemClick;

    public DeviceListContent(MainTab viewModel, Function1 onBack, OrderListSection deviceList, boolean showEmpty, String title, TextSize modifier, boolean enabled, Function0 onClick, Function1 onItemClick) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.deviceList = deviceList;
        this.showEmpty = showEmpty;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Read on every call, including skipped ones; whether the list is empty decides the branch
        // below.
        final List orders = deviceList.orders;
        ComposerImpl composer = (ComposerImpl) p0;
        int changedFlags = (Integer) p1;

        // The body runs unless the flags report no change and the composer can skip; on a skip the
        // previous layout is kept.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // Emit the full-size column layout node
            FillElement fillModifier = SizeKt.FillWholeMaxSize;
            // Children stack from the top and align to the start edge.
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer, 0);
            // Folds the composer's 64-bit composite key into an int for the node.
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            PersistentCompositionLocalMap localMap = composer.currentCompositionLocalScope();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeCompanion.Constructor;
            composer.startReusableNode();
            // On first composition a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // These writes apply the measure policy, composition locals, key hash and modifier to
            // the node just started, so they must come after createNode or useNode.
            Updater.set(composer, ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap);
            Integer keyHash = compositeKeyHash;
            Updater.set(composer, ComposeUiNodeCompanion.SetCompositeKeyHash, keyHash);
            Updater.reconcile(composer, ComposeUiNodeCompanion.ApplyOnDeactivatedNodeAssertion);
            Updater.set(composer, ComposeUiNodeCompanion.SetModifier, materialized);

            // The header is emitted first so it sits at the top of the column.
            AlertDialogs.drawMainTab(viewModel, onBack, composer, 0);

            // Divider line below the header
            Modifier dividerModifier = BackgroundKt.background(SizeKt.height(SizeKt.FillWholeMaxWidth, 2), V2Colors.white, RectangleShapeKt.RectangleShape);
            // A full-width spacer of height 2 with a white rectangular background serves as the
            // divider.
            SpacerKt.Spacer(dividerModifier, composer, 6);

            // The title row appears only when there are no orders and showEmpty is false. An empty
            // list with showEmpty set to true still takes the list branch and passes showEmpty on
            // to layoutOrderItems.
            if (orders.isEmpty() && !showEmpty) {
                // The two branches use distinct group keys, so switching between them makes the
                // composer replace the content rather than reuse it.
                composer.startReplaceGroup(-460470337);
                Modifier listModifier = ModifierDefaults.contentModifier();
                AlertDialogs.drawLabeledRow(title, null, listModifier, composer, 0, 2);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-460272464);
                // Remembered inside the list group, so the scroll position survives recomposition
                // but is dropped when the title-row branch replaces this group.
                LazyListState state = LazyListStateKt.rememberLazyListState(composer);
                Modifier listModifier = ModifierDefaults.contentModifier();
                // The captured settings and callbacks are forwarded here unchanged.
                AlertDialogs.layoutOrderItems(orders, showEmpty, modifier, enabled, state, onClick, onItemClick, listModifier, composer, 0);
                composer.end(false);
            }

            // Closes the layout node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
