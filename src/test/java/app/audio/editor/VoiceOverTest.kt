package app.audio.editor

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.audio.AudioEditorState
import app.draft2.AudioFileDraftModel
import app.editor3.EditorHost
import com.draranor.video_editor.run.ComposeHostRule
import com.draranor.video_editor.run.UserInput
import data.AppDefaults
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screens.CompositeScreen
import screens.render
import voiceover.RecordAudioViewModel

@RunWith(RobolectricTestRunner::class)
class VoiceOverTest {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    /** The recorder's button: a tap records, the next stops, and the recording becomes an audio track at the playhead, as long as the recorded time. */
    @Test
    fun recordingBecomesAnAudioTrack() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        app.slider.defaults.MediaFileManager.sharedPreferences = context.getSharedPreferences("app", 0)
        val editor = EditorHost(context).openNew("t1" to 2_000_000L)
        val panel = CompositeScreen(editor, AudioEditorCallback(editor.audioEditor, 4), AudioEditorCallback(editor.audioEditor, 5),
            AudioEditorCallback(editor.audioEditor, 6), AudioEditorCallback(editor.audioEditor, 7))
        val recorder = panel.viewModel as RecordAudioViewModel
        compose.setContent { panel.render(0, f0.r_2.of(currentComposer)) }
        val button = compose.onRoot()
        fun tap() = button.performTouchInput { click(Offset(centerX, (AppDefaults.scaleDp(45f) + 28).dp.toPx())) }
        tap()
        UserInput.waitFor(1_000)
        tap()
        compose.waitForIdle()
        val track = (editor.audioEditor.axisHelper as AudioEditorState).tracks.single() as AudioFileDraftModel
        assertEquals(recorder.currentRecording(), track.fileModel)
        assertEquals(recorder.elapsedTime.value * 1000, track.endTime - track.startTime)
    }
}
