package app.audio.picker

import android.app.Activity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

    @Test
    fun openedPickerShowsTheServersSounds() {
        // the editor the picker adds to, on a saved project
        JniWrapper()
        val json = JsonProvider.get()
        val config = VisualConfigModel().apply { setFileConfigList(arrayListOf(FileConfigModel(fileUri = "/sdcard/a.mp4", uuid = "a", duration = 1_000_000L, endTime = 1_000_000L))); setPlayerViewDimension(1080, 1920) }
        DraftHolder.draftWrapper.saveConfigState("p1", "", json.encodeToString(DraftCardModel.serializer(), DraftCardModel(projectId = "p1")), json.encodeToString(VisualConfigModel.serializer(), config))
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1"), EditorFeature.ALL, false, null, EditorHost(Robolectric.buildActivity(Activity::class.java).get()))
        val sheet = SoundSelectionSheet(editor, {}, {})
        compose.setContent { sheet.observeLifecycleEvents() }

        compose.waitUntil(20_000) { compose.onAllNodesWithText("tones").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("beep", "click"), sheet.stateHolder.searchResults.map { it.displayName })
        assertEquals("https://cdn.example/files/sounds/published/tones/beep.wav", sheet.stateHolder.searchResults[0].audioURL)
    }
}
