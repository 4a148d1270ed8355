// Stands in for Compose foundation's LazyListStateKt under its short name; a = rememberLazyListState.
package w;

public final class s_2 {
    private s_2() {}

    public static q_2 a(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(composer);
    }
}
