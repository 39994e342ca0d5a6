package tasks

import app.editor.EditorStateManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Keeps the open project's draft (ExportContinuation kind 1 runs it on IO): the state manager's persistDraft, under the draft's id. */
class SaveDraftBlock(
    private val repository: EditorStateManager,
    private val projectId: String,
    private val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.persistDraft()
    }
}
