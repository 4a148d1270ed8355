// Stands in for Compose foundation's LazyList body (every item in a column) and Float.toStringAsFixed(1) under other names.
package render

import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer
import kotlin.math.round

object FloatFormatter {
    @JvmStatic
    fun renderBody(
        changed: Int, changed1: Int, composer: Composer, content: Any?, horizontalAlignment: Any?,
        modifier: Any?, overscroll: Any?, flingBehavior: Any?, verticalArrangement: Any?,
        contentPadding: Any?, state: Any?, userScrollEnabled: Boolean,
    ) {
        LazyDslKt.LazyColumn(modifier, verticalArrangement, content, composer)
    }

    @JvmStatic
    fun formatValue(value: Float): String {
        if (value.isNaN() || value.isInfinite()) return value.toString()
        return (round(value * 10f) / 10f).toString()
    }
}
