// Outlined steps of data-class hashCode/toString under a name the code uses (a hash step gives
// (hash + hashCode(value)) * factor; string steps append in argument order), and the message step
// that hands a text to the view model as the app's ShowMessage event.
package app.util

import app.ui.CollectionViewModel
import app.ui.ShowMessage

object HashUtils {
    @JvmStatic fun addBooleanHash(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun addStringHash(hash: Int, value: String, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun appendFields(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) { sb.append(a).append(b).append(c).append(d) }
    @JvmStatic fun appendWrapped(sb: StringBuilder, a: String?, b: String?): String = sb.append(a).append(b).toString()
    @JvmStatic fun combine(hash: Int, value: String, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun combine(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor
    @JvmStatic fun combineBoolean(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun combineInt(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor
    @JvmStatic fun combineLong(value: Long, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun combineString(hash: Int, value: String, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun concat(a: String?, b: String?, c: String?): String = a + b + c
    @JvmStatic fun concatMessage(value: Int, prefix: String): String = prefix + value
    @JvmStatic fun describe(a: String?, b: String?, c: String?): String = a + b + c
    @JvmStatic fun hashBoolean(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun hashInt(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor
    @JvmStatic fun hashList(value: List<*>, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun hashLong(value: Long, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun hashString(hash: Int, value: String, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun joinWithSeparator(a: String?, separator: String?, b: String?): String = a + separator + b
    @JvmStatic fun startBuilder(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)
    @JvmStatic fun textFor(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun toStringBuilder(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder = startBuilder(a, b, c, d, e)

    @JvmStatic fun showMessage(message: String, context: CollectionViewModel) = context.dispatchIntent(ShowMessage(message))

    @JvmStatic fun showToast(message: String, context: CollectionViewModel) = showMessage(message, context)
}
