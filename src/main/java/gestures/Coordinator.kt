package gestures

import app.editor2.TimelineViewModel
import app.editor3.EditorViewModel
import app.picker.ThemeMode
import app.picker.state.MediaItems
import f0.compose
import f0.r_2

/**
 * The timeline panel's gestures over its view model and timeline state (ColorPickerPanel kind 0);
 * the picker panel draws its preview of the picked items through it.
 */
class Coordinator(@JvmField val viewModel: EditorViewModel?, @JvmField val timeline: TimelineViewModel?) {
    /** The picked items, three to a row. */
    @Suppress("UNUSED_PARAMETER")
    fun preview(items: List<*>, theme: ThemeMode?, composer: r_2, changed: Int) = composer.compose(0) {
        MediaItems(items, emptyList<Any?>(), "", 3, null, null)
    }
}
