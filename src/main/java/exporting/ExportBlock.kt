package exporting

import app.editor3.EditorViewModel
import app.model2.OutputFileConfigModel
import com.draranor.editor.data.models.VisualConfigModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The export's step on the main thread (ExportContinuation kind 2, kind 21 here): the export's
 * project and settings go to the editor's export screen callback (goToExportScreen).
 */
class ExportBlock(
    private val viewModel: EditorViewModel,
    private val exportPair: Pair<VisualConfigModel, OutputFileConfigModel>,
    private val completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.goToExportScreen(exportPair.first, exportPair.second)
        return Unit
    }
}
