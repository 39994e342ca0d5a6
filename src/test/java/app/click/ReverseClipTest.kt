package app.click

import com.draranor.video_editor.run.UserInput
import androidx.test.core.app.ApplicationProvider
import app.canvas.MenuItems
import app.editor.callbacks.MediaActionHandler
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.editor3.EditorViewModelTest
import app.media.StickerViewModel
import app.model2.FileConfigModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import java.io.File
import model.EditorFeature
import model.LoadState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReverseClipTest {
    @get:Rule
    val temp = TemporaryFolder()


    /** Reverse in a clip's menu: the root's FFmpeg reverse writes the reversed copy, which the clip then plays. */
    @Test
    fun reverseMakesTheReversedFileTheClipPlays() {
        val video = File(temp.root, "clip.mp4")
        ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x64:rate=10",
            "-pix_fmt", "yuv420p", video.path).start().waitFor()
        ServiceHost.registerManifestServices(RuntimeEnvironment.getApplication())
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().getMainComponent().rootComponent
        EditorViewModelTest().storeProject()
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, { f, o, c -> MediaActionHandler(root, 3)(f, o, c) }, { false },
            DraftCardModel(projectId = "p1", projectTitle = "Trip"), EditorFeature.ALL, false, null, EditorHost(ApplicationProvider.getApplicationContext()))
        UserInput.until(60) { editor.playerState.value == LoadState.success }
        val clip = FileConfigModel(fileUri = video.path, uuid = "a", duration = 2_000_000, startTime = 0, endTime = 2_000_000)
        editor.projectState.updateFileConfigList(arrayListOf(clip))
        editor.setSelectedFile(clip)
        val menu = StickerViewModel({ editor.getFileConfigs() }, { ArrayList<Any>() }, editor, editor.selectedFile, {})
        MenuClickAction(1, menu, MenuItems.lastFixedButton).invoke()
        UserInput.until(60) { editor.getFileConfigs().single().isVideoReversed }
        val reversed = File(editor.getFileConfigs().single().getPlayablePath())
        assertEquals(video.name + "_rev.mp4", reversed.name.takeLast(video.name.length + 8))
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", reversed.path).start()
        assertEquals(2.0, String(probe.inputStream.readBytes()).trim().toDouble(), 0.2)
    }
}
