// Compose foundation's selection-handle semantics (internal: SelectionHandleInfoKey, SelectionHandleInfo,
// SelectionHandleAnchor) under the names app.callbacks.DispatchLambda kind 24 uses, and the cursor handle's state
// (TextFieldSelectionState) as the position it reads.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")

package selection

import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset

typealias HandleInfo = androidx.compose.foundation.text.selection.SelectionHandleInfo
typealias HandleAnchor = androidx.compose.foundation.text.selection.SelectionHandleAnchor

object SelectionSemantics {
    val HANDLE_INFO = SelectionHandleInfoKey
}

interface CursorHandleState {
    fun position(): Offset
}
