package app.editor3

import android.os.Looper
import app.core2.EditorContext
import app.fenberen.FenbeRenModel
import app.player.PlayerHost
import app.canvas.AspectRatios
import app.model2.RatioIconModel
import com.bumptech.glide.d_2
import com.draranor.editor.data.models.*
import editor.EditorValueAction
import filemodels.VideoFileModel
import filemodels.VideoMetaData
import model.EditorFeature
import model.FeatureTimelineType
import model.LoadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The canvas ratio and crop tools on a new draft of one 1920x1080 video, in a 1080x1920 player view. */
@RunWith(RobolectricTestRunner::class)
class CanvasAndCropTest {

    private val host = EditorHost(androidx.test.core.app.ApplicationProvider.getApplicationContext())

    @org.junit.Before
    fun prefs() {
        app.slider.defaults.MediaFileManager.sharedPreferences = androidx.test.core.app.ApplicationProvider
            .getApplicationContext<android.content.Context>().getSharedPreferences("app", android.content.Context.MODE_PRIVATE)
    }

    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(draft: DraftCardModel) = EditorViewModel(
        {}, { _, _ -> }, {}, null, null, { false }, draft, EditorFeature.ALL, false, null, host
    ).also {
        val end = System.currentTimeMillis() + 5_000
        while (it.playerState.value != LoadState.success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        it.onPlayerViewSizeChanged(1080, 1920)
    }

    private fun newDraft() = open(DraftCardModel(projectTitle = "New", videoFileModelList = arrayListOf(
        VideoFileModel("v", "v", "/sdcard/v.mp4", null, 0L, VideoMetaData(duration = 2_000_000L, dimension = Pair(1920, 1080)), null))))

    private fun reopen(editor: EditorViewModel): EditorViewModel {
        editor.saveDraft()
        // the draft store names a new project as it saves it
        return open(DraftCardModel(projectId = app.draft.DraftHolder.draftWrapper.getDataForLazyColumnList()!!.last(), projectTitle = "New"))
    }

    /** Waits until the player stand-in reports [text]. */
    private fun playerReports(text: String) {
        val end = System.currentTimeMillis() + 5_000
        while (text !in PlayerHost.host.streamInfo && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(true, text in PlayerHost.host.streamInfo)
    }

    /** A chosen ratio sizes the canvas in the player view; undo goes back to the one before, which a saved draft keeps. */
    @Test
    fun canvasRatioIsSizedUndoneAndKept() {
        val editor = newDraft()
        val choose = EditorValueAction(EditorContext(23, false).also { it.subject = editor }, 1)
        fun ratio(label: String) = AspectRatios.aspectRatios.first { (it as RatioIconModel).ratio == label } as RatioIconModel
        choose(ratio("1:1"))
        playerReports("canvas 1080x1080")
        choose(ratio("9:16"))
        playerReports("canvas 1080x1920")
        editor.undo()
        val reopened = reopen(editor)
        assertEquals("1:1", reopened.projectState.visualConfig.canvasRatioModel.ratio)
        assertEquals(1080 to 1080, reopened.projectState.visualConfig.let { it.canvasWidth to it.canvasHeight })
    }

    /** A crop dragged past the clip's frame is applied as the frame, with its angle and scale; the player gets it and a saved draft keeps it. */
    @Test
    fun cropStaysInsideTheFrameAndIsKept() {
        val editor = newDraft()
        val clip = editor.getFileConfigs()[0]
        editor.selectedFile.value = clip
        val dragged = FenbeRenModel(d_2.b(-300f), d_2.b(-50f), d_2.b(5000f), d_2.b(4000f), skewAngle = 90f, skewScale = 1.5f)
        editor.applyCrop(dragged, AspectRatios.aspectRatios[0] as RatioIconModel)
        playerReports("crop ${clip.uuid} 0 0 1920 1080 90 1.5")
        val crop = reopen(editor).projectState.getProcess(FeatureTimelineType.CROP, clip.uuid) as FenbeRenModel
        assertEquals(listOf(0f, 0f, 1920f, 1080f, 90f, 1.5f),
            listOf(crop.left.value, crop.top.value, crop.right.value, crop.bottom.value, crop.skewAngle, crop.skewScale).map { Math.round(it * 10) / 10f })
    }
}
