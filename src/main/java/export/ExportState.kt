package export

import androidx.compose.runtime.State
import common.OperationStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * The export screen's status as its status card and top bar (BackgroundPanel.showProgressButton,
 * showInfoCard) read it: the last operation's outcome, whether the file is saved, the export complete
 * or still processing, and the screen's answers to the card, close and done.
 */
interface ExportState {
    val status: StateFlow<OperationStatus>
    val isHidden: State<Boolean>
    val isSaved: StateFlow<Boolean>
    val isComplete: State<Boolean>
    val isProcessing: State<Boolean>

    fun onStatusClick()

    fun onSaved()

    fun onClose(saved: Boolean, complete: Boolean)

    fun onDoneClick()
}
