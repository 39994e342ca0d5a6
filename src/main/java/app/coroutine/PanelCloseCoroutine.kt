package app.coroutine

import app.editor3.EditorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The block the editor's timeline panel launches on its view model's scope as it leaves (StickerDisposable
 * kind 4, after its jobs are cancelled), in the compiled form `PanelCloseCoroutine(viewModel, null, 0)`:
 * no caller tells more, so it stops the playback the panel drove.
 */
@Suppress("UNUSED_PARAMETER")
fun PanelCloseCoroutine(viewModel: EditorViewModel, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { viewModel.pause() }
