package app.ui

/** The notice list's item defaults; the list only takes the instance. */
object OrderListItemDefaults
