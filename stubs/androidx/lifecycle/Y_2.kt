// Short name of an androidx.lifecycle ViewModel class (the base of AndroidViewModel here), over the real ViewModel.
package androidx.lifecycle

abstract class Y_2 : ViewModel()
