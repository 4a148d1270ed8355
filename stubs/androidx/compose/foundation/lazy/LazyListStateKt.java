// Stands in for Compose foundation's LazyListStateKt: rememberLazyListState.
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

public final class LazyListStateKt {
    private LazyListStateKt() {}

    /**
     * Plain remember; Compose saves it via rememberSaveable.
     */
    public static w.q_2 rememberLazyListState(Composer composer) {
        Object v = composer.rememberedValue();
        if (v == Composer.Empty) {
            v = new w.q_2(0, 0);
            composer.updateRememberedValue(v);
        }
        return (w.q_2) v;
    }
}
