package app.network

typealias DeviceAuthResult = AuthResult
typealias DeviceAuthSuccess = Authenticated
typealias DeviceAuthFailure = ActionRequiredWithRecovery
typealias DeviceAuthFailureReason = RecoveryAction

/** The outcome of a call made with the session's authorization: the call's value or ActionRequired. */
interface ActionResult

/** The outcome of one HTTP call to the backend: CallSuccess or Failure. */
interface CallResult

/** A call answered with a 2xx status and a JSON body. */
data class CallSuccess(@JvmField val body: org.json.JSONObject) : CallResult

/** Where the session stands: Ready to call, or Rejected with the result to report. */
interface SessionState

/** An enrollment begun for a device key, kept until the server binds it. */
data class PendingAuth(@JvmField val fingerprint: String, @JvmField val challengeId: String)
