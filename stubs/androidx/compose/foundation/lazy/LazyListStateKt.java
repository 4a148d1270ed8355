// Stands in for androidx.compose.foundation.lazy.LazyListStateKt: rememberLazyListState.
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

public final class LazyListStateKt {
    public static w.q_2 rememberLazyListState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.Empty) {
            state = new w.q_2(0, 0);
            composer.updateRememberedValue(state);
        }
        return (w.q_2) state;
    }
}
