package effects

import app.editor.ui.AnnotationLoader
import kotlinx.coroutines.CoroutineScope
import viewmodel.ProjectsViewModel

/**
 * The projects screen's start (AnnotationLoader.drawFileProgress, kind 3, launched once): reads the
 * drafts from the store.
 */
class StartupEffect(val owner: AnnotationLoader, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.model as ProjectsViewModel).loadDrafts()
    }
}
