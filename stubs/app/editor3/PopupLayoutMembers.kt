@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")

// Compose UI's PopupLayout members under the names R8 gave them, as ExportContinuation's location
// poll calls them (R = locationOnScreen, C = composeView: private, reached by reflection; m() =
// updateParentBounds).
package app.editor3

import android.view.View
import androidx.compose.ui.window.PopupLayout

val PopupLayout.R: IntArray
    get() = PopupLayout::class.java.getDeclaredField("locationOnScreen").also { it.isAccessible = true }.get(this) as IntArray

val PopupLayout.C: View
    get() = PopupLayout::class.java.getDeclaredField("composeView").also { it.isAccessible = true }.get(this) as View

fun PopupLayout.m() = updateParentBounds()
