package app.editor.timeline

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.editor3.EditorHost
import app.fenberen.RotateProcessModel
import app.fenberen.ScaleProcessModel
import app.media3.MediaActionHandler
import com.bumptech.glide.d_2
import com.draranor.iPlayer.jni.JniWrapper
import model.FeatureTimelineType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CropGestureHandlerTest {

    private val appContext: Context = ApplicationProvider.getApplicationContext()

    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /** The editor on a new draft of two picked videos, its transform tool open, and its player area as the editor page builds it. */
    private fun openPreview(): EditorTimelineView {
        JniWrapper()
        val editor = EditorHost(appContext).openNew("a" to 4_000_000L, "b" to 2_500_000L)
        editor.setEditorFeatureViewType(model.EditorFeature.TRANSFORM)
        val state = EditorStateViewModel(
            editor.previewScaleTarget, editor.previewScale, editor.cropState, editor.playheadPosition,
            editor.zoom, editor.selectedOverlay, editor.playerState, editor.isFullscreen,
            d_2.b(true), d_2.b(true), d_2.b(true), editor.isPlaybackActive, editor.projectDuration,
            d_2.b(0), editor.durationRange, editor.selectedOverlay
        )
        return EditorTimelineView(editor, state, MediaActionHandler())
    }

    private fun gesture(view: EditorTimelineView, kind: Int) =
        CropGestureHandler(view, mutableStateOf<Any?>(true), mutableStateOf<Any?>(false), mutableStateOf<Any?>(false), kind)

    /** A pinch scales the clip at the playhead by its factor, the edit goes into the history, and undo takes it back. */
    @Test
    fun pinchScalesTheClipAtThePlayhead() {
        val view = openPreview()
        val editor = view.listener
        fun scale() = (editor.projectState.getProcess(FeatureTimelineType.SCALE, "a") as ScaleProcessModel).scale
        editor.projectState.pushState() // the initial state, as the page's first layout records it
        gesture(view, 0)(2f)
        assertEquals(2f, scale())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, editor.canUndo.value)
        editor.undo()
        assertEquals(1f, scale())
    }

    /** A turn adds its angle to the clip at the playhead's rotation. */
    @Test
    fun turnRotatesTheClipAtThePlayhead() {
        val view = openPreview()
        val rotate = gesture(view, 1)
        rotate(90f)
        rotate(45f)
        assertEquals(135f, (view.listener.projectState.getProcess(FeatureTimelineType.ROTATION, "a") as RotateProcessModel).rotate)
    }

    /** A saved draft reopens with the clip's scale and rotation as the gestures left them. */
    @Test
    fun scaleAndRotationAreKeptInTheSavedDraft() {
        val view = openPreview()
        gesture(view, 0)(2f)
        gesture(view, 1)(90f)
        view.listener.saveDraft()
        val reopened = EditorHost(appContext).open(home.HomeScreen.loadDraftCards().last())
        assertEquals(2f, (reopened.projectState.getProcess(FeatureTimelineType.SCALE, "a") as ScaleProcessModel).scale)
        assertEquals(90f, (reopened.projectState.getProcess(FeatureTimelineType.ROTATION, "a") as RotateProcessModel).rotate)
    }
}
