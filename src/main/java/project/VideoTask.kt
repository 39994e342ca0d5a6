package project

import app.editor3.EditorViewModel
import app.model2.FileConfigModel
import filemodels.VideoFileModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Adds a new draft's picked video to the project as its last clip, end to end with the others
 * (DraftCardProcessor runs one for each video, in order). Its file size, turn and length come from
 * the video's metadata; it gets its default tracks (transform, volume, crop).
 */
class VideoTask(
    val videoFile: VideoFileModel,
    val editor: EditorViewModel,
    completion: Continuation<Unit>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val files = ArrayList(editor.getFileConfigs())
        val clip = clipOf(videoFile)
        files.add(clip)
        editor.projectState.updateFileConfigList(files)
        // Its transform, volume and crop tracks, as an added clip gets them (ProcessingCoroutine).
        editor.projectState.populateDefaultTracks(clip)
    }

    companion object {
        fun clipOf(video: VideoFileModel): FileConfigModel {
            val meta = video.metaData
            return FileConfigModel(
                fileUri = video.fileUri ?: "", fileName = video.title ?: "", compressedUri = video.compressedUri,
                fileWidth = meta.dimension.first, fileHeight = meta.dimension.second,
                rotation = meta.rotation.toFloat(), duration = meta.duration, uuid = video.uuid,
                endTime = meta.duration
            )
        }
    }
}
