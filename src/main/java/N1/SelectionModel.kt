package N1

import androidx.compose.runtime.mutableStateOf

/** Whether the list is in selection mode (EditorContext.composeSelectionBar shows its bar only then, with more than one item). */
class SelectionModel {
    val enabled = mutableStateOf(false)
}
