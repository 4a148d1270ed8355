// Stands in for androidx.compose.runtime.collection.MutableVector (j = remove, b = add under its short names); mutableVectorOf makes one.
package androidx.compose.runtime.collection

open class MutableVector<T> : Iterable<T> {
    private val items = ArrayList<T>()

    val size: Int get() = items.size

    operator fun get(index: Int): T = items[index]

    fun add(element: T): Boolean = items.add(element)

    fun add(index: Int, element: T) = items.add(index, element)

    fun remove(element: T): Boolean = items.remove(element)

    fun b(element: T): Boolean = add(element)

    fun j(element: T): Boolean = remove(element)

    override fun iterator(): Iterator<T> = ArrayList(items).iterator()
}

fun <T> mutableVectorOf(): MutableVector<T> = collection.GrowableVector()
