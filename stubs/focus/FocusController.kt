// Compose ui's FocusManager and FocusOwner under the names focus.FocusManager and focus.FocusController
// (app.editor.MultiCaseLambda kind 6).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package focus

typealias FocusManager = androidx.compose.ui.focus.FocusManager
typealias FocusController = androidx.compose.ui.focus.FocusOwner

/** FocusOwnerImpl (app.callbacks.DispatchLambda kind 27; its releaseFocus is clearFocus). */
typealias FocusControllerImpl = androidx.compose.ui.focus.FocusOwnerImpl
