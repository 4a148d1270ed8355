// Stands in for the Android-only Class-based ViewModelProvider.Factory.create overloads, which the served desktop lifecycle lacks.
package app.verify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

fun <T : ViewModel> ViewModelProvider.Factory.create(modelClass: Class<T>, extras: CreationExtras): T =
    create(modelClass.kotlin, extras)

fun <T : ViewModel> ViewModelProvider.Factory.create(modelClass: Class<T>): T =
    create(modelClass.kotlin, CreationExtras.Empty)

/** Android's ViewModel.clear, internal in the served lifecycle: the view model's onCleared runs. */
fun ViewModel.clear() {
    ViewModel::class.java.getDeclaredMethod("clear\$lifecycle_viewmodel").let {
        it.isAccessible = true
        it.invoke(this)
    }
}
