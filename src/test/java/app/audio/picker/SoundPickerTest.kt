package app.audio.picker

import android.app.Activity
import android.os.Looper
import app.editor3.EditorViewModel
import assetserver.ServedAssets
import com.draranor.editor.data.models.DraftCardModel
import editor.EditorHost
import model.FeatureTimelineType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sound picker's list: loaded from the stand-in server when the picker opens. */
@RunWith(RobolectricTestRunner::class)
class SoundPickerTest : ServedAssets() {
    @Test
    fun openedPickerShowsTheServersSounds() {
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1"), FeatureTimelineType.ALL, false, null, EditorHost(Robolectric.buildActivity(Activity::class.java).get()))
        val state = AudioPickerViewModel(editor, {}, {})
        val deadline = System.currentTimeMillis() + 20_000
        while (state.searchResults.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("tones"), state.allAudios.map { it.category })
        assertEquals("tones", state.selectedCategory.value.category)
        assertEquals(listOf("beep", "click"), state.searchResults.map { it.displayName })
        assertEquals("https://cdn.example/files/sounds/published/tones/beep.wav", state.searchResults[0].audioURL)
    }
}
