/*
 * Fills a lazy column with order rows. h picks the full or the filtered list depending on whether
 * the query text is blank. It emits one item per entry through scope.b, each with a ListFactory
 * wrapped in B.S_2, a ListItemLookup and an OrderItemRow renderer. While a query is active it
 * appends the extra list the same way. If a non-blank query yields no filtered and no extra
 * entries, it adds one item styled with AlertDialogs.counterStyle.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AccountListContent
implements T2.c_2 {
    public final R.a0_2 $queryState;
    public final Set $selectedIds;
    public final ArrayList $fullList;
    public final int $mode;
    public final Object $filteredList;
    public final List $extraList;
    public final R.a0_2 $selection;

    public AccountListContent(final ArrayList $fullList, final List $filteredList, final List $extraList, final R.a0_2 $queryState, final Set $selectedIds, final int $mode, final R.a0_2 $selection) {
        this.$fullList = $fullList;
        this.$filteredList = $filteredList;
        this.$extraList = $extraList;
        this.$queryState = $queryState;
        this.$selectedIds = $selectedIds;
        this.$mode = $mode;
        this.$selection = $selection;
    }

    @Override
    public final Object h(final Object object) {
        final w.f_2 scope = (w.f_2)object;
        Intrinsics.checkNotNullParameter((Object)scope, "$this$LazyColumn");
        // A blank query shows the full list, otherwise the filtered matches.
        Object $fullList;
        if (StringsKt.isBlank((String)this.$queryState.getValue())) {
            $fullList = this.$fullList;
        } else {
            $fullList = this.$filteredList;
        }
        final List list = (List)$fullList;
        // Each item count comes from the chosen list's size, so an empty list emits no rows. This
        // first section uses ListFactory kind 0, lookup kind 1 and row variant 0; the extra
        // section uses kinds 1 and 2 and variant 1.
        scope.b(list.size(), new B.S_2(6, new ListFactory(0), list), new ListItemLookup(list, 1, false), new b0.f_2(802480018, true, new OrderItemRow(list, this.$selectedIds, this.$mode, this.$selection, 0)));
        if (!StringsKt.isBlank((String)this.$queryState.getValue())) {
            final Set selection = this.$selectedIds;
            final int mode = this.$mode;
            final List extraList = this.$extraList;
            scope.b(extraList.size(), new B.S_2(7, new ListFactory(1), extraList), new ListItemLookup(extraList, 2, false), new b0.f_2(802480018, true, new OrderItemRow(extraList, selection, mode, this.$selection, 1)));
            // The fallback item appears only when both lists are empty under a non-blank query.
            // With a blank query an empty full list shows no fallback.
            if (((List)this.$filteredList).isEmpty() && extraList.isEmpty()) {
                w.f_2.a(scope, AlertDialogs.counterStyle, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
