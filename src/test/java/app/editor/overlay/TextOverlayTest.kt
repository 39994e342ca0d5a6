package app.editor.overlay

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.draft2.TextDraftModel
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.slider.defaults.MediaFileManager
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.sdl.SDLActivity
import data.AppDefaults
import model.EditorFeature
import org.junit.Assert.assertEquals
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import model.FeatureTimelineType
import app.canvas.MenuItems
import app.editor2.TimelineViewModel
import com.bumptech.glide.d_2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextOverlayTest {

    private val appContext: Context = ApplicationProvider.getApplicationContext()

    /** The editor's Text tool panel (renderFeatureOptions' WatermarkPanel over the editor) with its presenter. */
    private fun textPanel(editor: EditorViewModel) = WatermarkPanel(EditorFeature.TEXT, editor, { editor.getTimelineSnapshot() },
        { (editor.projectState.config as VisualConfigModel).getOverlayList() }, { 1f }, { editor.getPlayhead() })

    private fun texts(editor: EditorViewModel) =
        (editor.projectState.config as VisualConfigModel).getOverlayList().map { (it as TextDraftModel).textUiModel.text.value }

    private fun open(): Pair<EditorHost, EditorViewModel> {
        MediaFileManager.sharedPreferences = appContext.getSharedPreferences("app", Context.MODE_PRIVATE)
        AppDefaults.sharedState = app.core2.EditorContext(Robolectric.buildActivity(SDLActivity::class.java).get())
        val host = EditorHost(appContext)
        return host to host.openNew("t1" to 2_000_000L, "t2" to 2_000_000L)
    }

    /** A text typed in the Text tool and ended with Done is in the project and the overlays' view, and a saved draft keeps it. */
    @Test
    fun typedTextIsKeptInTheProject() {
        val (host, editor) = open()
        val panel = textPanel(editor)
        (panel.model as OverlayPresenter).draftManager.value.textUiModel.text.value = "Hello"
        ActionInvoker0(panel, 4)()
        ActionInvoker0(panel, 2)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Hello"), texts(editor))
        // the overlays' view over the player draws it, in the typeface cached for it
        val view = AppDefaults.overlayView!!
        assertEquals(listOf("Hello"), view.stickers.map { (it as TextDraftModel).textUiModel.text.value })
        assertEquals(true, view.typefaces.any { it.first == (view.stickers[0] as TextDraftModel).uuid })
        editor.saveDraft()
        val reopened = host.open(DraftCardModel(projectId = app.draft.DraftHolder.draftWrapper.getDataForLazyColumnList()!!.last(), projectTitle = "New"))
        assertEquals(listOf("Hello"), texts(reopened))
    }

    /** A press on the text over the preview selects it, a drag moves it and a pinch sizes it (the overlays' layer's collectors, as the panel starts them); a saved draft keeps the place. */
    @Test
    fun pressedTextIsDraggedAndKept() {
        val (host, editor) = open()
        val panel = textPanel(editor)
        val text = (panel.model as OverlayPresenter).draftManager.value
        text.textUiModel.text.value = "Hello"
        ActionInvoker0(panel, 4)()
        ActionInvoker0(panel, 2)()
        DisposableEffectLambda(kotlinx.coroutines.MainScope(), panel, 1)(androidx.compose.runtime.DisposableEffectScope())
        editor.onCanvasPress(androidx.compose.ui.geometry.Offset(100f, 50f), 200f to 100f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(text.uuid, editor.selectedOverlay.value.id)
        editor.onCanvasTransform(androidx.compose.ui.geometry.Offset(30f, -20f), 1f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30 to -20, text.offset.value)
        editor.onCanvasTransform(androidx.compose.ui.geometry.Offset.Zero, 2f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2f, text.scale.value)
        editor.saveDraft()
        val reopened = host.open(DraftCardModel(projectId = app.draft.DraftHolder.draftWrapper.getDataForLazyColumnList()!!.last(), projectTitle = "New"))
        assertEquals(30 to -20, ((reopened.projectState.config as VisualConfigModel).getOverlayList()[0] as TextDraftModel).offset.value)
    }

    /** A text left empty is removed when its editing ends (removeEmptyText). */
    @Test
    fun emptyTextIsRemoved() {
        val (_, editor) = open()
        val panel = textPanel(editor)
        assertEquals(listOf(""), texts(editor))
        ActionInvoker0(panel, 4)()
        assertEquals(emptyList<String>(), texts(editor))
    }

    /** The text is a feature row on the editor's timeline; selected and deleted from its menu, the row goes too; the tool closed, the audio row is back. */
    @Test
    fun textIsOnTheTimelineUntilDeleted() {
        val (_, editor) = open()
        val timeline = TimelineViewModel(d_2.b(0L), d_2.b(true), d_2.b(0L), d_2.b(false), d_2.b(false), d_2.b(Pair(0L, 0L)),
            editor, mutableStateOf(false), mutableStateOf(AppDefaults.DEFAULT_FILE_CONFIG))
        editor.setEditorFeatureView(EditorFeature.TEXT)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = textPanel(editor)
        val presenter = panel.model as OverlayPresenter
        presenter.draftManager.value.textUiModel.text.value = "Hello"
        ActionInvoker0(panel, 4)()
        ActionInvoker0(panel, 2)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(texts(editor), timeline.features().map { (it as TextDraftModel).textUiModel.text.value })
        presenter.selectOverlay(timeline.features()[0])
        presenter.onButtonClicked(MenuItems.deleteAction())
        // the menu's click lock lets go after 250 ms (it is shared by the next test's clicks)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(emptyList<Any>(), timeline.features() + texts(editor))
        ActionInvoker0(panel, 0)()
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FeatureTimelineType.AddAudio), timeline.features().map { it.level })
    }
}
