// Stand-in for androidx.lifecycle.SavedStateViewModelFactory: makes view models with (Application) or no-arg constructors; no saved-state registry exists here, so lifecycle and savedStateRegistry stay null.
package androidx.lifecycle

import android.app.Application
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class SavedStateViewModelFactory(private val application: Application?) : ViewModelProvider.Factory {
    val lifecycle: Any? = null
    val savedStateRegistry: Any? = null

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        if (application != null && AndroidViewModel::class.java.isAssignableFrom(modelClass.java)) {
            modelClass.java.getConstructor(Application::class.java).newInstance(application)
        } else {
            modelClass.java.getConstructor().newInstance()
        }
}
