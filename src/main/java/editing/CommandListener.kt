package editing

import androidx.compose.ui.text.input.EditCommand

/** Takes the edit commands LambdaDispatcher kind 7 hands on. */
fun interface CommandListener {
    fun onEvent(command: EditCommand)
}
