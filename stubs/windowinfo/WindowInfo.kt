// Stands in for Compose foundation's overscroll configuration local (LocalOverscrollConfiguration) and its draw padding under other names.
package windowinfo

import androidx.compose.runtime.ProvidableCompositionLocal

object LocalWindowInfo {
    @JvmField
    val key = ProvidableCompositionLocal({ null } as () -> Any?)
}

class WindowInfo(val left: Float, val top: Float, val right: Float, val bottom: Float)

class Spacing(val left: Float, val top: Float, val right: Float, val bottom: Float)
