package app.billing

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.picker.model.ListModel
import com.draranor.video_editor.run.ComposeHostRule
import listener.SelectionListener
import media.MediaModel
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import picker.BatchMode

/** The picker list: its items are drawn, and a click on one picks it and tells the list's listener. */
@RunWith(RobolectricTestRunner::class)
class MediaPickerViewTest {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    @Test
    fun clickedItemIsPickedAndReported() {
        val item = MediaModel(null, "beach.mp4", "content://media/1", "/sdcard/beach.mp4", 10L, "video/mp4", 1000L, MediaType.VIDEO, null, null, null, mutableStateOf(false), mutableStateOf(0))
        val picked = ArrayList<MediaModel>()
        val listener = object : SelectionListener {
            override fun onMediaSelected(mediaModel: MediaModel) { picked.add(mediaModel) }
            override fun onMediaPreview(mediaModel: MediaModel) = Unit
            override fun onMediaDismissed(mediaModel: MediaModel) = Unit
        }
        val state = ListModel(mutableStateListOf<Any?>(item), pickMode = BatchMode.BATCH_SINGLE, callback = listener)
        val view = MediaPickerView(0)
        compose.setContent { view.render(state) }

        compose.onNodeWithText("beach.mp4").performClick()
        compose.waitForIdle()
        assertTrue(item.selected.value)
        assertEquals(listOf(item), picked)
    }
}
