package app.ui;

import app.compose.ComposableLambda;
import app.function.ActionCallback;
import app.function.ActionDispatcher;
import app.geometry.ContentPadding;
import app.input.LazyListScope;
import app.lang.UnitValue;
import app.order.Order;
import app.orderalert.TextSize;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Builds the LazyColumn content: an optional add-button item first, then one item per order.
 */
public final class LazyListContent implements ActionDispatcher {
    public final boolean $showAddButton;
    public final List<Order> $orders;
    public final float $itemSpacing;
    public final ContentPadding $paddingValues;
    public final TextSize $textSize;
    public final ActionCallback $onAddClick;
    public final ActionDispatcher $onAction;
    public final boolean $enabled;

    @Override
    public final Object invoke(Object $onAction) {
        LazyListScope lazyListScope = (LazyListScope)$onAction;
        // A null list scope throws before any item is added.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        boolean showAddButton = this.$showAddButton;
        float itemSpacing = this.$itemSpacing;
        ContentPadding contentPadding = this.$paddingValues;
        TextSize textSize = this.$textSize;
        // Added before the orders, so when shown it shifts every order's position in the list by
        // one.
        if (showAddButton) {
            WorkStartItem workStartItem = new WorkStartItem(itemSpacing, contentPadding, textSize, this.$onAddClick::invoke);
            LazyListScope.addItem(lazyListScope, new ComposableLambda(2011971166, true, workStartItem), 2);
        }
        OrderIdProperty orderIdProperty = OrderIdProperty.ID;
        List orders = this.$orders;
        // The count is read once here. Key, content type and item content all index the same
        // orders list, so that list must not change size while the list is displayed.
        int size = orders.size();
        ListItemLookup itemKey = new ListItemLookup(5, orders);
        ListItemLookup contentType = new ListItemLookup(orders, 6, false);
        OrderRowContent itemContent = new OrderRowContent(orders, itemSpacing, contentPadding, textSize, (lib.functions.ActionDispatcher) this.$onAction, this.$enabled);
        lazyListScope.items(size, itemKey, contentType, new ComposableLambda(802480018, true, itemContent));
        return UnitValue.INSTANCE;
    }

    public LazyListContent(boolean showAddButton, List orders, float itemSpacing, ContentPadding paddingValues, TextSize textSize, ActionCallback onAddClick, ActionDispatcher onAction, boolean enabled) {
        this.$showAddButton = showAddButton;
        this.$orders = orders;
        this.$itemSpacing = itemSpacing;
        this.$paddingValues = paddingValues;
        this.$textSize = textSize;
        this.$onAddClick = onAddClick;
        this.$onAction = onAction;
        this.$enabled = enabled;
    }
}
