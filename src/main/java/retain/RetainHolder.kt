/*
 * Holds retained values in a map keyed by any object, together with the released, cleared and
 * enabled flags. clear empties the map and does not change the flags.
 */
package retain

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import retain.d_2

class RetainHolder : d_2 {
    @JvmField
    var released: Boolean = false

    @JvmField
    var cleared: Boolean = false

    @JvmField
    var enabled: Boolean = true

    @JvmField
    val values: MutableScatterMap<Any, Any> = MutableScatterMap()

    fun clear() {
        values.forEachValue {
            if (it is MutableObjectList<*>) {
                /** リスト内の各値を走査するが、値ごとの処理は行わない。 */
                it.forEach { _ -> }
            }
        }
        values.clear()
    }
}
