package compare

import notice.NoticeItem

/** Kind 5: notices in the order of [first], and among equals the newest published first. */
class OrderComparator(@JvmField val kind: Int, @JvmField val first: Comparator<NoticeItem>) : Comparator<NoticeItem> {
    override fun compare(a: NoticeItem, b: NoticeItem): Int {
        val byFirst = first.compare(a, b)
        return if (byFirst != 0) byFirst else b.createdAt.compareTo(a.createdAt)
    }
}
