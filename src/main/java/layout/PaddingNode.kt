package layout

import app.editor.EditorPadding

/** The layout node that applies the editor's padding, from a start offset. */
class PaddingNode(val padding: EditorPadding, val start: Float)

/** A layout state that measures on request (DispatchCallable kind 17). */
interface MeasureState {
    fun measure(): Any?
}
