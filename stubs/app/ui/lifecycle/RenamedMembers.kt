@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(ExperimentalPermissionsApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

// Library members under the names DisposeAction calls them by (extensions in its package, since the
// receivers are the real library types): a Compose dialog's private dialogLayout (x) and a popup's
// private windowManager (E), read by reflection; AbstractComposeView.e() is disposeComposition;
// the launcher holder's launcher (a) and ActivityResultLauncher.b() (unregister); the back
// callback's private closeables (b), each an AutoCloseable whose cancel() is close(); the
// permission state's launcher (u); Job.i(cause) is cancel(cause); a saveable-state registry's s is
// its onDispose (dispose); a text field selection manager's n() is hideSelectionToolbar(); the text
// context menu toolbar's private snapshot observer (e) and action mode (h), the observer's private
// applyUnsubscribe (h), ObserverHandle.d() (dispose) and SnapshotStateObserver.a() (clear); a lazy
// layout's prefetch state's handle provider (c) and the provider's private isStateActive (a).
package app.ui.lifecycle

import android.app.Dialog
import android.view.ActionMode
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.window.PopupLayout
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState
import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

private fun Any.privateField(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** DialogWrapper.dialogLayout (also material3's ModalBottomSheetDialogWrapper's) */
val Dialog.x: AbstractComposeView get() = privateField("dialogLayout") as AbstractComposeView

/** AbstractComposeView.disposeComposition */
fun AbstractComposeView.e() = disposeComposition()

/** PopupLayout.windowManager */
val PopupLayout.E: WindowManager get() = privateField("windowManager") as WindowManager

/** ActivityResultLauncherHolder.launcher */
val ActivityResultLauncherHolder<*>.a: ActivityResultLauncher<*>? get() = launcher

/** ActivityResultLauncher.unregister */
fun ActivityResultLauncher<*>.b() = unregister()

/** OnBackPressedCallback.closeables */
val OnBackPressedCallback.b: Any
    get() = OnBackPressedCallback::class.java.getDeclaredField("closeables").apply { isAccessible = true }.get(this)!!

/** Cancellable.cancel, now AutoCloseable.close */
fun AutoCloseable.cancel() = close()

/** MutablePermissionState.launcher */
var MutablePermissionState.u: ActivityResultLauncher<String>?
    get() = launcher
    set(value) {
        launcher = value
    }

/** Job.cancel */
fun Job.i(cause: CancellationException?) = cancel(cause)

/** DisposableSaveableStateRegistry.onDispose, run by its dispose() */
val DisposableSaveableStateRegistry.s: () -> Unit get() = { dispose() }

/** TextFieldSelectionManager.hideSelectionToolbar */
fun TextFieldSelectionManager.n() = hideSelectionToolbar()

/** AndroidTextContextMenuToolbarProvider.snapshotStateObserver */
val AndroidTextContextMenuToolbarProvider.e: SnapshotStateObserver
    get() = privateField("snapshotStateObserver") as SnapshotStateObserver

/** AndroidTextContextMenuToolbarProvider.actionMode */
var AndroidTextContextMenuToolbarProvider.h: ActionMode?
    get() = privateField("actionMode") as ActionMode?
    set(value) {
        javaClass.getDeclaredField("actionMode").apply { isAccessible = true }.set(this, value)
    }

/** SnapshotStateObserver.applyUnsubscribe */
val SnapshotStateObserver.h: ObserverHandle? get() = privateField("applyUnsubscribe") as ObserverHandle?

/** ObserverHandle.dispose */
fun ObserverHandle.d() = dispose()

/** SnapshotStateObserver.clear */
fun SnapshotStateObserver.a() = clear()


/** LazyLayoutPrefetchState.prefetchHandleProvider */
var LazyLayoutPrefetchState.c: PrefetchHandleProvider?
    get() = prefetchHandleProvider
    set(value) {
        prefetchHandleProvider = value
    }

/** PrefetchHandleProvider.isStateActive */
var PrefetchHandleProvider.a: Boolean
    get() = privateField("isStateActive") as Boolean
    set(value) {
        javaClass.getDeclaredField("isStateActive").apply { isAccessible = true }.setBoolean(this, value)
    }
