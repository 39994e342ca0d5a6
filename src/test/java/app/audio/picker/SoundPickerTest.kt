/*
 * Drives the sound picker sheet over an editor opened on a saved project. openSheet saves draft p1
 * with one 1 s clip and builds an EditorViewModel on it. It then composes a SoundSelectionSheet
 * and waits until the served "tones" category appears. The tests then check the listed sounds, the
 * download and add that follow a Select, and that two quick Selects of the same sound make only
 * one file request.
 */
package app.audio.picker

import android.app.Activity
import com.draranor.video_editor.run.UserInput
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.draft2.AudioFileDraftModel
import com.draranor.editor.data.models.audioList
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import org.junit.Assert.assertTrue
import app.draft.DraftHolder
import app.editor3.EditorViewModel
import app.model2.FileConfigModel
import assetserver.ServedAssets
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.iPlayer.jni.JniWrapper
import com.draranor.video_editor.run.ComposeHostRule
import editor.EditorHost
import jsonutil.JsonProvider
import model.EditorFeature
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sound picker: its list, loaded from the stand-in server when it opens, shows in the sheet. */
@RunWith(RobolectricTestRunner::class)
class SoundPickerTest : ServedAssets() {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    private lateinit var editor: EditorViewModel

    /** The picker over an editor on a saved project, drawn. */
    private fun openSheet(onDismiss: () -> Unit = {}): SoundSelectionSheet {
        // A JniWrapper is constructed before the editor is built; the instance itself is not kept.
        JniWrapper()
        val json = JsonProvider.get()
        // One 1 s clip at 1080×1920 gives the project something to play and add audio to.
        val config = VisualConfigModel().apply { setFileConfigList(arrayListOf(FileConfigModel(fileUri = "/sdcard/a.mp4", uuid = "a", duration = 1_000_000L, endTime = 1_000_000L))); setPlayerViewDimension(1080, 1920) }
        // Saving the card and its config under "p1" is what lets the editor below open that
        // project.
        DraftHolder.draftWrapper.saveConfigState("p1", "", json.encodeToString(DraftCardModel.serializer(), DraftCardModel(projectId = "p1")), json.encodeToString(VisualConfigModel.serializer(), config))
        editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1"), EditorFeature.ALL, false, null, EditorHost(Robolectric.buildActivity(Activity::class.java).get()))
        lateinit var sheet: SoundSelectionSheet
        // The sheet is lateinit so that the category callback can call back into the very sheet it
        // is passed to.
        sheet = SoundSelectionSheet(editor, { sheet.stateHolder.selectCategory(it) }, onDismiss)
        // Composing the sheet's lifecycle observer is what triggers loading the list from the
        // server.
        compose.setContent { sheet.observeLifecycleEvents() }
        // Waits up to 20 s for the "tones" category's node to appear, which means the list has
        // been fetched and drawn.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("tones").fetchSemanticsNodes().isNotEmpty() }
        return sheet
    }

    @Test
    fun openedPickerShowsTheServersSounds() {
        val sheet = openSheet()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("tones").fetchSemanticsNodes().isNotEmpty() }
        // The served category's sounds, in order: beep first, then click.
        assertEquals(listOf("beep", "click"), sheet.stateHolder.searchResults.map { it.displayName })
        assertEquals("https://cdn.example/files/sounds/published/tones/beep.wav", sheet.stateHolder.searchResults[0].audioURL)
    }


    /** A category's sound, selected: downloaded from the server, it becomes an audio track and the sheet closes. */
    @Test
    fun selectedSoundBecomesAnAudioTrack() {
        var closed = false
        openSheet { closed = true }
        compose.onNodeWithText("tones").performClick()
        compose.onAllNodesWithText("Select")[0].performClick()
        // The sheet's dismiss callback sets closed; the test waits up to 20 s for the download and
        // add to finish.
        UserInput.until(20) { closed }
        val track = (editor.projectState.config as VisualConfigModel).audioList.single() as AudioFileDraftModel
        assertEquals("beep", track.fileModel.title)
        // A file with a length above zero shows that the download wrote data to the track's path.
        assertTrue(File(track.fileModel.filePath!!).length() > 0)
    }

    /** The same sound selected twice at once: one download (DownloadCache) serves both adds. */
    @Test
    fun secondAddFetchesNothing() {
        // System.out is redirected into a buffer so that the request lines printed during the test
        // can be counted afterwards.
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            openSheet()
            compose.onNodeWithText("tones").performClick()
            // Two taps on the first Select, one right after the other, so that the second add asks
            // for the sound while the first download may still be running.
            repeat(2) { compose.onAllNodesWithText("Select")[0].performClick() }
            UserInput.until(20) { (editor.projectState.config as VisualConfigModel).audioList.size == 2 }
        } finally {
            // The original stream is restored in finally, so a failed wait does not leave
            // System.out redirected for later tests.
            System.setOut(out)
        }
        assertEquals(2, (editor.projectState.config as VisualConfigModel).audioList.size)
        // Exactly one logged GET for a CDN file means both adds were served by a single download.
        assertEquals(1, log.toString().lines().count { "GET /cdn.example/files/" in it })
    }
}
