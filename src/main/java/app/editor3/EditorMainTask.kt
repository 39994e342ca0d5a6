package app.editor3

import kotlinx.coroutines.CoroutineScope

/**
 * EditorLoadJob's steps under the name the draft loader and the session task run them by, as a block
 * for withContext: kind 2 closes the screen, 3 marks the player loading, 4 finishes loading.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun EditorMainTask(editor: EditorViewModel, kind: Int): suspend CoroutineScope.() -> Unit =
    EditorLoadJob(editor, null, kind) as suspend CoroutineScope.() -> Unit
