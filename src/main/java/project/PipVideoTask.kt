package project

import app.editor3.EditorViewModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.editor.data.models.pipConfigList
import filemodels.VideoFileModel
import kotlinx.coroutines.CoroutineScope

/** Adds a picked video to the project's picture-in-picture clips (DraftCardProcessor's list case). */
class PipVideoTask(val videoFile: VideoFileModel, val editor: EditorViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (editor.configStore.visualConfig as VisualConfigModel).pipConfigList.add(VideoTask.clipOf(videoFile))
    }
}
