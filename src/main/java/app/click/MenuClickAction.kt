package app.click

import androidx.compose.runtime.State
import app.audio.picker.MediaTaskCallback
import app.canvas.MenuItems
import app.editor3.EditorActionHandler
import app.editor3.EditorViewModel
import app.fenberen.TransitionProcessModel
import app.filter.FilterAction
import app.media.StickerViewModel
import app.model2.FileConfigModel
import app.slider.defaults.MediaFileManager
import data.AppDefaults
import java.util.UUID
import kotlin.math.roundToLong
import model.EditorFeature

/**
 * The editor tool menu's click (StickerViewModel.onButtonClick, kind 1): its back entry closes the
 * menu (the view model's onDismissView); Delete and Duplicate remove the menu's clip or put a copy
 * of it (its tracks under a new uuid) after it, each a step undo takes back; Split cuts the clip at
 * the playhead, strictly inside it as the audio menu's split does, into two that play what it
 * played (the second a copy from there on, reading its file from that point, with the clip's
 * transition, then selected; the timeline's clip rows listed again); Voiceover opens the audio
 * editor's recorder; Reverse has the editor reverse the clip into its reversed path
 * (onPreviewChanged, heard by MediaTaskCallback kind 1); any other tool goes to the editor's
 * feature menu actions (EditorActionHandler kind 1).
 */
class MenuClickAction(val kind: Int, val viewModel: StickerViewModel, val item: FilterAction) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val editor = viewModel.loadingFlag as EditorViewModel
        val clip = (viewModel.selectedState as State<FileConfigModel>).value
        val clips = editor.getFileConfigs()
        val index = clips.indexOfFirst { it.uuid == clip.uuid }
        // The menu's clip copied right after it under a new uuid, with copies of its tracks (Duplicate, Split's second part)
        fun copyAfter() = clips[index].duplicate().also {
            it.uuid = UUID.randomUUID().toString()
            clips.add(index + 1, it)
            editor.engine.duplicateOperations(clip.uuid, it.uuid)
        }
        when (item.id) {
            (viewModel.converter as FilterAction).id -> return (viewModel.selectedPattern as () -> Unit).invoke()
            MenuItems.deleteAction().id -> {
                clips.removeAll { it.uuid == clip.uuid }
                editor.engine.removeOperationsFor(clip.uuid)
                editor.setSelectedFile(AppDefaults.DEFAULT)
            }
            MenuItems.duplicate().id -> copyAfter()
            MenuItems.primaryButton().id -> {
                val first = clips[index]
                val at = editor.playheadPosition.value
                if (at <= first.startTime || at >= first.endTime) return
                val second = copyAfter()
                second.startTime = at
                second.seekTime = first.seekTime + ((at - first.startTime) * first.speedProcessModel.normalSpeed.toDouble()).roundToLong()
                first.endTime = at
                first.transitionProcessModel = TransitionProcessModel()
                editor.setSelectedFile(second)
                StickerViewModel.startListJob(clips)
            }
            MenuItems.firstFixedButton.id -> return editor.openFeature(EditorFeature.AUDIO_RECORD)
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
