// Shrunk names of androidx.lifecycle: W_2 is ViewModel, P_2.h its viewModelScope; P_2.i is
// ViewTreeLifecycleOwner's set (R8 merged both static holders).
package androidx.lifecycle

import android.view.View

typealias W_2 = ViewModel

object P_2 {
    @JvmStatic
    fun h(viewModel: ViewModel) = viewModel.viewModelScope

    @JvmStatic
    fun i(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)

    /** SavedStateHandleSupport's savedStateHandlesVM (TaskDispatcher kind 7) */
    @JvmStatic
    fun g(owner: ViewModelStoreOwner): Any = savedStateHandlesVMOf(owner)
}
