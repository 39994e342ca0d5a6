package app.editor2

import app.model2.ThumbAttributeModel
import app.state.ObservableValue

/**
 * The thumbnail strip's model, as its readers name it: EditorController case 1 (whether the strips
 * scroll together, the offset scrolled), EditorUiLambda and SelectionFlowCollector (the thumbnails,
 * the strip's bounds and row height). Declared nowhere; written plainly from those callers.
 */
class EditorModel {
    var syncScroll: Boolean = false

    val scrollOffset: ObservableValue<Float> = ObservableValue(0f)

    val asset: ArrayList<ThumbAttributeModel> = ArrayList()

    var capturedState: x0.c_2? = null

    var rowHeight: Int = 0
}
