// Stands in for Compose UI's autofill content-type hint set (ContentType.from's hint wrap) under another name.
package util

object CursorUtil {
    @JvmStatic
    fun wrap(hint: String): Set<String> = setOf(hint)
}
