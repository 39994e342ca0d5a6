package app.click

import androidx.compose.runtime.State
import app.audio.picker.MediaTaskCallback
import app.canvas.MenuItems
import app.editor3.EditorActionHandler
import app.editor3.EditorViewModel
import app.filter.FilterAction
import app.media.StickerViewModel
import app.model2.FileConfigModel
import app.slider.defaults.MediaFileManager
import data.AppDefaults
import java.util.UUID

/**
 * The editor tool menu's click (StickerViewModel.onButtonClick, kind 1): its back entry closes the
 * menu (the view model's onDismissView); Delete and Duplicate remove the menu's clip or put a copy
 * of it (its tracks under a new uuid) after it, each a step undo takes back; Reverse has the editor
 * reverse the clip into its reversed path (onPreviewChanged, heard by MediaTaskCallback kind 1);
 * any other tool goes to the editor's feature menu actions (EditorActionHandler kind 1).
 */
class MenuClickAction(val kind: Int, val viewModel: StickerViewModel, val item: FilterAction) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val editor = viewModel.loadingFlag as EditorViewModel
        val clip = (viewModel.selectedState as State<FileConfigModel>).value
        val clips = editor.getFileConfigs()
        when (item.id) {
            (viewModel.converter as FilterAction).id -> return (viewModel.selectedPattern as () -> Unit).invoke()
            MenuItems.deleteAction().id -> {
                clips.removeAll { it.uuid == clip.uuid }
                editor.engine.removeOperationsFor(clip.uuid)
                editor.setSelectedFile(AppDefaults.DEFAULT)
            }
            MenuItems.duplicate().id -> {
                val index = clips.indexOfFirst { it.uuid == clip.uuid }
                val copy = clips[index].duplicate()
                copy.uuid = UUID.randomUUID().toString()
                clips.add(index + 1, copy)
                editor.engine.duplicateOperations(clip.uuid, copy.uuid)
            }
            MenuItems.reverse.id -> {
                val output = MediaFileManager.buildReversedVideoPath(clip.compressedUri ?: clip.fileUri)
                editor.onPreviewChanged?.invoke(clip, output, MediaTaskCallback(viewModel, clip, 1))
                return
            }
            else -> {
                EditorActionHandler(item, editor, 1).invoke()
                return
            }
        }
        editor.engine.updateFileConfigList(clips)
        editor.commitChanges()
        editor.updatePreview {}
    }
}
