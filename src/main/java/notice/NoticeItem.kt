package notice

/** The notice loader's name for a notice item. */
typealias NoticeItem = app.ui.OrderAlertItem
