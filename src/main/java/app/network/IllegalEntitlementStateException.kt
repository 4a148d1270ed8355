package app.network

/** The device key could not be made, read or used. */
class IllegalEntitlementStateException : IllegalStateException()
