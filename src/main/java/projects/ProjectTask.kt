package projects

import app.drafts.RenameState
import app.editor.ui.AnnotationLoader
import kotlinx.coroutines.CoroutineScope

/** The projects list's refresh after a rename (MultiCaseLambda kind 9 launches kind 4): reads the drafts again. */
class ProjectTask(val viewModel: AnnotationLoader, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.state as RenameState).loadDrafts()
    }
}
