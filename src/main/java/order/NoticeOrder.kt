package order

import notice.NoticeItem

/** Orders notices by read state: kind 6 puts unread notices before read ones. */
class NoticeOrder(@JvmField val kind: Int) : Comparator<NoticeItem> {
    override fun compare(first: NoticeItem, second: NoticeItem): Int = first.readState.compareTo(second.readState)
}
