package state

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.core2.EditorContext
import app.receiver.ReceiverCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bottom sheet's dismiss request (EditorContext.RenderBottomSheet, kind 5): hides the sheet in
 * the remembered scope, then hands the close request of what the picker host was opened with on.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetDismissLambda(
    private val scope: CoroutineScope,
    private val sheetState: Any,
    private val owner: EditorContext,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val state = sheetState as SheetState
        scope.launch { state.hide() }.invokeOnCompletion {
            if (!state.isVisible) (owner.job as ReceiverCallbacks).onCloseRequest.invoke()
        }
    }
}
