// Shrunk name of androidx.lifecycle's ViewModelStoreOwner (b0_2), and SavedStateHandleSupport's savedStateHandlesVM for P_2.g
// (app/render/TaskDispatcher kind 7: SavedStateHandlesProvider's lazy view model).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

typealias b0_2 = ViewModelStoreOwner

internal fun savedStateHandlesVMOf(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
