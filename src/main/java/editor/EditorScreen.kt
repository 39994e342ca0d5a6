package editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.canvas.MenuItems
import app.editor3.EditorViewModel
import com.draranor.editor.data.models.DraftCardModel
import model.FeatureTimelineType
import options.MediaFilter

/**
 * The editor page of the root stack for [draftCardModel]: the project and its media, with the
 * actions RootComponent hands in (close, home, export, settings, save the draft). The callbacks
 * with arguments are the editor's own exits; RootComponent closes the editor on each.
 */
class EditorScreen(
    val onClose: () -> Unit,
    val onExit2: (Any?, Any?) -> Unit,
    val onHome: () -> Unit,
    val draftCardModel: DraftCardModel,
    val onExit4: (Any?, Any?, Any?, Any?) -> Unit,
    val onExit3: (Any?, Any?, Any?) -> Unit,
    val onExit3b: (Any?, Any?, Any?) -> Unit,
    val confirmDelete: suspend () -> Boolean,
    val onExport: () -> Unit,
    val onSettings: () -> Unit,
    val mediaFilter: MediaFilter,
    val openPicker: Boolean,
    val onSaveDraft: () -> Unit,
) {

    /** The editor's view model, on [draftCardModel]: made when the page is first shown. */
    lateinit var viewModel: EditorViewModel

    /** [feature]: the feature view the editor opens on. */
    @Composable
    fun Content(feature: FeatureTimelineType) {
        val activity = LocalContext.current as android.app.Activity
        // The view model takes the page's callbacks in the order the page has them.
        viewModel = remember(draftCardModel) {
            EditorViewModel(
                onClose, onExit2, onHome, onExit3, onExit3b, { false },
                draftCardModel, feature, false, null, EditorHost(activity)
            )
        }
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row {
                // As the first commit's screen does (EditorActionCallback): back goes to the view model's menu action.
                TextButton(onClick = { viewModel.onButtonItemClicked(MenuItems.back()) }) { Text("Back") }
                TextButton(onClick = onHome) { Text("Home") }
                TextButton(onClick = onSaveDraft) { Text("Save") }
                TextButton(onClick = onSettings) { Text("Settings") }
                TextButton(onClick = onExport) { Text("Export") }
            }
            Text(draftCardModel.projectTitle)
            Text("${draftCardModel.videoFileModelList.size} media  ${draftCardModel.projectDuration}")
            Text("${viewModel.fileConfigs.size} clips  ${viewModel.projectDuration.value}")
            Text(feature.name)
        }
    }
}
