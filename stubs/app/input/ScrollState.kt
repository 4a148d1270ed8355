// Stands in for Compose foundation's rememberLazyListState under another name.
package app.input

import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.runtime.Composer

object ScrollState {
    @JvmStatic
    fun rememberScrollState(composer: Composer): ItemConfig = LazyListStateKt.rememberLazyListState(composer)
}
