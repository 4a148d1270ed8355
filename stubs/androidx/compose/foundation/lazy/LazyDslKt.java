// Stands in for Compose foundation's LazyDslKt: LazyColumn / LazyRow composing every item in a vertical / horizontal layout.
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LazyDslKt {
    private LazyDslKt() {}

    static final Items.ItemScope ITEM_SCOPE = new Items.ItemScope();

    public static void LazyColumn(Object modifier, Object verticalArrangement, Object content, Composer composer) {
        list(modifier, new ColumnMeasurePolicy(verticalArrangement, null), content, composer);
    }

    public static void LazyRow(Object modifier, Object horizontalArrangement, Object content, Composer composer) {
        list(modifier, new RowMeasurePolicy(horizontalArrangement, null), content, composer);
    }

    // Composes every item at once inside one layout, with no scroll state or recycling; Compose's
    // lazy lists compose only the visible items.
    private static void list(Object modifier, Object policy, Object content, Composer composer) {
        Items items = new Items();
        ((kotlin.jvm.functions.Function1) content).invoke(items);
        LayoutKt.Layout((kotlin.jvm.functions.Function2<Object, Object, Object>) (c, f) -> {
            Composer inner = (Composer) c;
            for (Object[] interval : items.intervals) {
                int count = (Integer) interval[0];
                for (int i = 0; i < count; i++) {
                    inner.startReplaceGroup(interval[1] == null ? i : ((kotlin.jvm.functions.Function1) interval[1]).invoke(i).hashCode());
                    if (interval[3] == null) LayoutKt.invoke(interval[2], ITEM_SCOPE, inner);
                    else ((kotlin.jvm.functions.Function4) interval[2]).invoke(ITEM_SCOPE, i, inner, 0);
                    inner.endReplaceGroup();
                }
            }
            return null;
        }, null, modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion, policy, composer);
    }

    /** The scope a lazy list's content fills: intervals of {count, key function, content, indexed marker}. */
    static final class Items implements w.f_2, app.input.LazyListScope {
        final List<Object[]> intervals = new ArrayList<>();

        @Override
        public void item(Object key, Object contentType, Object content) {
            intervals.add(new Object[] {1, key == null ? null : (kotlin.jvm.functions.Function1<Object, Object>) i -> key, content, null});
        }

        /**
         * contentType is dropped here, while Compose uses it to reuse item compositions.
         */
        @Override
        public void items(int count, Object key, Object contentType, Object itemContent) {
            intervals.add(new Object[] {count, key, itemContent, Boolean.TRUE});
        }

        static final class ItemScope implements w.c_2, app.input.LayoutScope {}
    }
}
