package app.session

/** Holds the service whose session state authorizes order actions. */
open class SessionHolder(@JvmField val value: Any?)
