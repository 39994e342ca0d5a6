/*
 * Checks the two rules of the picker panel's addMedia. A batch that would take the selection past
 * the configured maximum is refused whole. A batch within the maximum adds only its items of the
 * named category. Each call's result comes back through the callback, and the added items land in
 * the list the panel's state wraps.
 */
package app.editor2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.denoise.TaggedDelegate
import app.picker.model.MediaPickerModel
import media.MediaModel
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import pickmodel.PickResult

class ColorPickerPanelTest {
    private fun media(name: String, type: MediaType) =
        MediaModel(null, name, name, "/sdcard/$name", 1L, null, null, type, null, null, null, mutableStateOf(false), mutableStateOf(0))

    /** The picker panel adds a batch only within its maxCount, and of the batch only the items of the chosen category. */
    @Test
    fun addRefusesOverMaxCountAndKeepsTheCategory() {
        val selected = SnapshotStateList<Any?>()
        // The panel's state wraps `selected`, so whatever addMedia adds shows up in the list that
        // the last assertion reads.
        val panel = ColorPickerPanel().apply { state = TaggedDelegate(selected, 0) }
        val config = MediaPickerModel().apply { maxAllowedFile = 2 }
        val results = mutableListOf<Any?>()

        // Three items against a maximum of 2 is over the limit, so this call reports
        // PREMIUM_FEATURE and adds nothing, even though no category is named.
        panel.addMedia(SnapshotStateList<Any?>().apply { addAll(listOf(media("a.mp4", MediaType.VIDEO), media("b.mp4", MediaType.VIDEO), media("c.png", MediaType.PHOTO))) },
            null, config, { r: Any? -> results.add(r) })
        // Two items fit within the maximum of 2, and the "Video" category keeps only a.mp4 of
        // them, so the result is SUCCESS.
        panel.addMedia(SnapshotStateList<Any?>().apply { addAll(listOf(media("a.mp4", MediaType.VIDEO), media("c.png", MediaType.PHOTO))) },
            "Video", config, { r: Any? -> results.add(r) })

        assertEquals(listOf(PickResult.PREMIUM_FEATURE, PickResult.SUCCESS), results)
        assertEquals(listOf("a.mp4"), selected.map { (it as MediaModel).name })
    }
}
