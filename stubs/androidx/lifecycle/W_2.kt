// Shrunk names of androidx.lifecycle: W_2 is ViewModel, P_2.h its viewModelScope.
package androidx.lifecycle

typealias W_2 = ViewModel

object P_2 {
    fun h(viewModel: ViewModel) = viewModel.viewModelScope
}
