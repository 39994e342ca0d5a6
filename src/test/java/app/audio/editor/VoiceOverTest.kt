package app.audio.editor

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.audio.AudioEditorState
import app.draft2.AudioFileDraftModel
import app.editor.overlay.WatermarkPanel
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import filemodels.AudioFileModel
import app.permissions.AudioPermissionHandlerKt
import app.slider.defaults.MediaFileManager
import com.draranor.video_editor.run.ComposeHostRule
import com.draranor.video_editor.run.UserInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.CompositeScreen
import screens.render
import voiceover.RecordAudioViewModel
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VoiceOverTest {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var activity: ComponentActivity
    private lateinit var panel: WatermarkPanel

    /** The editor's voice-over sheet, as its audio recorder draws it, with the microphone's permission made on the page's activity; gives its record button's tap (at the sheet's foot). */
    private fun openRecorder(): Pair<EditorViewModel, () -> Unit> {
        MediaFileManager.sharedPreferences = context.getSharedPreferences("app", 0)
        val editor = EditorHost(context).openNew("t1" to 2_000_000L)
        compose.setContent {
            activity = LocalContext.current as ComponentActivity
            editor.audioPermission = AudioPermissionHandlerKt.rememberAudioPermission(activity)
            panel = remember {
                CompositeScreen(editor, AudioEditorCallback(editor.audioEditor, 4), AudioEditorCallback(editor.audioEditor, 5),
                    AudioEditorCallback(editor.audioEditor, 6), AudioEditorCallback(editor.audioEditor, 7))
            }
            panel.render(0, f0.r_2.of(currentComposer))
        }
        return editor to { compose.onRoot().performTouchInput { click(bottomCenter - Offset(0f, 15f)) }; compose.waitForIdle() }
    }

    /** The user's answer in the system's dialog for the microphone. */
    private fun answer(allow: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        if (allow) shadowOf(context).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        UserInput.answerPermissions(activity, asked, intArrayOf(if (allow) 0 else -1))
        compose.waitForIdle()
    }

    /** Without the microphone the record button asks for it; refused, no recording starts and nothing is added (the next tap asks again). */
    @Test
    fun refusedMicrophoneRecordsNothing() {
        val (editor, tap) = openRecorder()
        tap()
        answer(false)
        tap()
        answer(false)
        UserInput.waitFor(500)
        assertNull((panel.viewModel as RecordAudioViewModel).currentRecording())
        assertEquals(emptyList<Any?>(), (editor.audioEditor.axisHelper as AudioEditorState).tracks)
        assertEquals(0, File(MediaFileManager.appFilesRoot, "VoiceOver").list().orEmpty().size)
    }

    /** Asked and granted the microphone, a tap records, the next stops, and the recording becomes an audio track at the playhead, as long as the recorded time. */
    @Test
    fun recordingBecomesAnAudioTrack() {
        val (editor, tap) = openRecorder()
        tap()
        answer(true)
        tap()
        UserInput.waitFor(1_000)
        tap()
        val recorder = panel.viewModel as RecordAudioViewModel
        val track = (editor.audioEditor.axisHelper as AudioEditorState).tracks.single() as AudioFileDraftModel
        assertEquals(recorder.currentRecording(), track.fileModel)
        assertEquals(recorder.elapsedTime.value * 1000, track.endTime - track.startTime)
    }

    /** The recorder's update, called again while the recording grows, keeps its track on the row it took. */
    @Test
    fun aGrowingRecordingKeepsItsRow() {
        MediaFileManager.sharedPreferences = context.getSharedPreferences("app", 0)
        val editor = EditorHost(context).openNew("t1" to 2_000_000L)
        val update = AudioEditorCallback(editor.audioEditor, 7)
        update(AudioFileModel("v1", "VoiceOver_1.m4a", duration = 500_000))
        update(AudioFileModel("v1", "VoiceOver_1.m4a", duration = 900_000))
        assertEquals(0, (editor.audioEditor.axisHelper as AudioEditorState).tracks.single().rowIndex)
    }
}
