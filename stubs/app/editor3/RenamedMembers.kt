@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")

// Library members under the names R8 gave them, as ExportContinuation calls them: Compose UI's
// PopupLayout in the location poll (R = locationOnScreen, C = composeView: private, reached by
// reflection; m() = updateParentBounds) and kotlinx.coroutines' Job.join (k, kind 25).
package app.editor3

import android.view.View
import androidx.compose.ui.window.PopupLayout
import kotlinx.coroutines.Job

val PopupLayout.R: IntArray
    get() = PopupLayout::class.java.getDeclaredField("locationOnScreen").also { it.isAccessible = true }.get(this) as IntArray

val PopupLayout.C: View
    get() = PopupLayout::class.java.getDeclaredField("composeView").also { it.isAccessible = true }.get(this) as View

fun PopupLayout.m() = updateParentBounds()

suspend fun Job.k() = join()
