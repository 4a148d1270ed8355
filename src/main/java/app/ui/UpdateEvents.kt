package app.ui

// The update button's events: the press, the check starting, download progress (percent when the
// size is known), and the install permission granted after a downloaded update asked for it.
object CheckUpdateRequested : UiEvent

object UpdateCheckStarted : UiEvent

data class UpdateDownloadProgress(val percent: Int?) : UiEvent

object InstallPermissionRequest : UiEvent
