// Stand-in for androidx.lifecycle.LegacySavedStateHandleController: a view model's SavedStateHandle would be tied to the registry here; no view model here holds one.
package androidx.lifecycle

object LegacySavedStateHandleController {
    @JvmStatic
    fun attachHandleIfNeeded(viewModel: ViewModel, registry: Any, lifecycle: Any) {}
}
