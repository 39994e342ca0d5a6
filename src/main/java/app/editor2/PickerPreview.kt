package app.editor2

import app.core2.EditorContext
import app.picker.ThemeMode
import app.picker.state.MediaItems
import f0.compose
import f0.r_2

/** The picker panel's preview of its picked items (ColorPickerPanel.pickerBody, through its Coordinator): three to a row. */
@Suppress("UNUSED_PARAMETER")
fun EditorContext.preview(items: List<*>, theme: ThemeMode?, composer: r_2, changed: Int) = composer.compose(0) {
    MediaItems(items, emptyList<Any?>(), "", 3, null, null)
}

/** The timeline's gesture handlers (ColorPickerPanel.timeline): EditorContext's timeline event handler, by mode. */
typealias GestureCallback = TimelineEventHandler
