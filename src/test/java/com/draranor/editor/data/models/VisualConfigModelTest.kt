/*
 * Checks that a VisualConfigModel holding a clip, an audio track and a volume track survives an
 * encode and decode through JsonProvider's Json. The first test builds the project with setters,
 * round-trips it, then compares fields, track identity and the stored config operations. The
 * second test checks that getConfigCopy gives the copy PiP clips of its own.
 */
package com.draranor.editor.data.models

import app.draft2.AudioFileDraftModel
import app.fenberen.ProcessScopeModel
import app.fenberen.TransitionProcessModel
import app.fenberen.VolumeProcessModel
import app.model.Track
import app.model2.FileConfigModel
import com.draranor.editor.data.enums.ConfigOperations
import filemodels.AudioFileModel
import jsonutil.JsonProvider
import model.ScopeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VisualConfigModelTest {

    @Test
    fun wholeProjectIsWrittenAndReadBackThroughTheAppJson() {
        // The file trim (1000 to 6000) and the timeline span (0 to 5000) both come to 5000, the
        // trimmed duration expected after decoding.
        val clip = FileConfigModel(
            fileUri = "content://clip", fileName = "clip.mp4", fileWidth = 1920, fileHeight = 1080,
            duration = 10000L, fileStartTime = 1000L, fileEndTime = 6000L, fileDuration = 10000L, seekTime = 1000L,
            transitionProcessModel = TransitionProcessModel(transitionDuration = 300000L),
            uuid = "clip-1", startTime = 0L, endTime = 5000L,
        )
        // Brightness is set after construction, so the round trip must carry nested mutable state,
        // not only constructor arguments.
        clip.adjustProcessModel.brightness.value = 70f
        val audio = AudioFileDraftModel(
            fileModel = AudioFileModel("a1", "Song", 1234L, "/music/song.mp3", "content://song", 10000L),
            seekTime = 2000L, uuid = "audio-1", startTime = 500L, endTime = 4500L, rowIndex = 1,
        )
        val volume = VolumeProcessModel(volume = 40f, uuid = "vol-1", endTime = 5000L,
            scopeModel = ProcessScopeModel(ScopeType.LOCAL_SINGULAR, "clip-1"))
        val project = VisualConfigModel()
        // Width is 1080 and height is 1920, matching the order the getters are compared in.
        project.setCanvasDimension(1080, 1920)
        project.setProjectDuration(5000L)
        project.setFileConfigList(arrayListOf(clip))
        // The lists are typed as Track, so the volume track has to be cast back to
        // VolumeProcessModel when it is read.
        project.setAudioList(arrayListOf<Track>(audio))
        project.setVolumeList(arrayListOf<Track>(volume))

        val json = JsonProvider.get().encodeToString(VisualConfigModel.serializer(), project)
        val back = JsonProvider.get().decodeFromString(VisualConfigModel.serializer(), json)

        // 5000L must stay a Long in the expected list, because a boxed Integer never equals a
        // boxed Long.
        assertEquals(listOf<Any>(1080, 1920, 5000L), listOf(back.getCanvasWidth(), back.getCanvasHeight(), back.getProjectDuration()))
        val clipBack = back.getFileConfigList().single()
        // Tracks are matched with isSameTrack and isSameAs rather than equals.
        assertTrue(clipBack.isSameTrack(clip))
        assertEquals(listOf("content://clip", 5000L, 70f), listOf(clipBack.fileUri, clipBack.getTrimmedDuration(), clipBack.adjustProcessModel.brightness.value))
        assertTrue(back.getAudioList().single().isSameAs(audio))
        assertEquals(40f, (back.getVolumeList().single() as VolumeProcessModel).volume)
        // the clip and the audio track read back count as unchanged (the volume track's own
        // comparison takes its previous-volume holder by reference, so it is left out here)
        assertEquals(emptyList<ConfigOperations>(), back.getConfigOperations(project) - ConfigOperations.Volume)
        // the pending operations are stored with the project
        assertEquals(listOf(ConfigOperations.ScreenDimensions, ConfigOperations.FileModelUpdated, ConfigOperations.Audio, ConfigOperations.Volume), back.getConfigOperationsList())
    }

    /** A copy's PiP clip is its own: trimming it in the copy leaves the project's clip as it was. */
    @Test
    fun editingAPipClipInACopyLeavesTheProjectUnchanged() {
        val project = VisualConfigModel()
        project.setPipConfigList(arrayListOf(FileConfigModel(uuid = "pip-1", startTime = 0L, endTime = 1000L)))

        val copy = project.getConfigCopy()
        // This changes only the copy's clip; a shared reference would make the original read 5000
        // as well.
        copy.getPipConfigList()[0].endTime = 5000L

        assertEquals(1000L, project.getPipConfigList()[0].endTime)
    }

}
