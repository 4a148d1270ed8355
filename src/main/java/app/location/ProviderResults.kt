package app.location

import app.ui.ProviderDriverInfo

/** A driver-info load that succeeded: the information to show. */
data class ProviderSuccess(val info: ProviderDriverInfo)

/** A driver-info load that stopped with a message for the driver. */
data class ProviderActionRequired(val message: String)

/** A notice load that stopped with a message for the driver. */
data class ProviderActionNotice(val message: String)

/** Loaded notices; [partialFailure] when some endpoint could not be read. */
data class ProviderSuccessNotices(val notices: List<*>, val partialFailure: Boolean)
