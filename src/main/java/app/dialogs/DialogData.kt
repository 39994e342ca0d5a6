package app.dialogs

import androidx.compose.runtime.mutableStateOf
import uimodel.ContentMode

/** ComposeContentLambda kind 6's dialog data: its options (the modes its confirm hands on), the picked one, placeholder texts. */
object DialogData {
    val options: List<ContentMode> = ContentMode.entries

    val selected = mutableStateOf(ContentMode.CLOSE)

    const val title = "Close"

    const val message = "Choose how to leave."
}
