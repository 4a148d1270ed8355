// Stands in for Compose foundation's onItemPremeasured callback of a lazy-list prefetch: notes which item was premeasured.
package app.callbacks

import app.lazy.ListLayoutInfo

class IndexedLayoutCallback(val index: Int, val layoutInfo: ListLayoutInfo) : () -> Unit {
    var premeasured = false

    override fun invoke() {
        premeasured = true
    }
}
