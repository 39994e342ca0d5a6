/*
 * Stores a two-clip 16:9 project as draft p1, opens the editor on it and sets the export
 * resolution, frame rate and code rate. It then clicks the menu's export item. The editor passes
 * the project's config and the output settings to its second constructor callback, which keeps
 * them in `exported`. The test then checks the resulting canvas size, frame rate, bitrate, clip
 * list and thumbnail path.
 */
package app.editor3

import android.content.Context
import com.draranor.video_editor.run.UserInput
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.canvas.MenuItems
import app.draft.DraftHolder
import app.export3.CodeRate
import app.export3.FrameRate
import app.export3.Resolution
import app.model2.FileConfigModel
import app.model2.OutputFileConfigModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.iPlayer.jni.JniWrapper
import jsonutil.JsonProvider
import model.EditorFeature
import model.LoadState
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor's export menu item: the project at the chosen settings goes to the export screen. */
@RunWith(RobolectricTestRunner::class)
class ExportContinuationTest {
    private val appContext: Context = ApplicationProvider.getApplicationContext()

    private val host = EditorHost(appContext)

    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()


    @Test
    fun exportHandsTheProjectAtTheChosenSettingsToTheExportScreen() {
        JniWrapper()
        val project = VisualConfigModel()
        project.setFileConfigList(arrayListOf(
            FileConfigModel(fileUri = "/sdcard/a.mp4", uuid = "a", duration = 4_000_000L, startTime = 0L, endTime = 4_000_000L),
            FileConfigModel(fileUri = "/sdcard/b.mp4", uuid = "b", duration = 2_000_000L, startTime = 4_000_001L, endTime = 6_000_001L)
        ))
        project.setOriginalRatio(16f, 9f)
        project.setPlayerViewDimension(1080, 1920)
        // Saved under the id p1, so the editor created with projectId "p1" below loads these two
        // clips.
        DraftHolder.draftWrapper.saveConfigState(
            "p1", "Trip",
            JsonProvider.get().encodeToString(DraftCardModel.serializer(), DraftCardModel(projectId = "p1", projectTitle = "Trip")),
            JsonProvider.get().encodeToString(VisualConfigModel.serializer(), project)
        )
        var exported: Pair<Any?, Any?>? = null
        // Only the second callback records anything; the pair stays null until the editor hands
        // over the export.
        val editor = EditorViewModel(
            {}, { config, settings -> exported = Pair(config, settings) }, {}, null, null, { false },
            DraftCardModel(projectId = "p1", projectTitle = "Trip"), EditorFeature.ALL, false, null, host
        )
        // The export settings are set only after the player reports the project as loaded.
        UserInput.until(5) { editor.playerState.value == LoadState.success }
        editor.exportMetaData.resolution = Resolution.P480
        editor.exportMetaData.frameRate = FrameRate.FR25
        editor.exportMetaData.codeRate = CodeRate.HIGHER

        // The export goes through the menu's click handling, so the test waits for the callback
        // instead of reading a return value.
        editor.onButtonItemClicked(MenuItems.export())
        UserInput.until(10) { exported != null }
        // the menu's click lock lets go after 250 ms (it is shared by the next test's clicks)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))

        val config = exported!!.first as VisualConfigModel
        val settings = exported!!.second as OutputFileConfigModel
        // 16:9 with its short side at 480, each side even
        assertEquals(854 to 480, config.getCanvasWidth() to config.getCanvasHeight())
        assertEquals(25, settings.videoFrameRate)
        // The expected bitrate is width × height × frame rate × 0.72. At 854 × 480 × 25 that is
        // 10,248,000 × 0.72, about 7,378,560.
        assertEquals((854L * 480 * 25 * 0.72f).toInt(), settings.videoBitrate)
        // The settings carry the whole project, with both clips in their stored order.
        assertEquals(listOf("a", "b"), settings.visualConfigModel!!.getFileConfigList().map { it.uuid })
        // The thumbnail file name is the first clip's file path.
        assertEquals("/sdcard/a.mp4", settings.thumbFileName)
    }
}
