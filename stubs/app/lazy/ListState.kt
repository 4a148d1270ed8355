// Stands in for Compose foundation's LazyListState and LazyListLayoutInfo, as far as prefetching reads them.
package app.lazy

import androidx.compose.runtime.SnapshotMutableStateImpl
import app.prefetch.PrefetchState

class ListLayoutInfo(val childConstraints: Long)

class ListScrollState(
    val layoutInfoState: SnapshotMutableStateImpl,
    val prefetchState: PrefetchState,
    var prefetchUrgently: Boolean,
)
