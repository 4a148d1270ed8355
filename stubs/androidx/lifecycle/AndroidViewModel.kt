// Stand-in for androidx.lifecycle.AndroidViewModel: a ViewModel that holds the Application.
package androidx.lifecycle

import android.app.Application

abstract class AndroidViewModel(private val application: Application) : Y_2() {
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}
