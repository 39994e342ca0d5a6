package callbacks

import androidx.compose.foundation.lazy.LazyListState
import app.editor2.TimelineViewModel

/**
 * The media picker panel's answer to an add (ColorPickerPanel.addMedia, kind 29): hands its
 * PickResult on to the caller's onResult; the panel and the added list are what it was built with.
 */
class TripleCallback(
    @JvmField val onResult: Function1<*, *>,
    @JvmField val panel: Any?,
    @JvmField val mediaList: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /** The timeline's drag start (ColorPickerPanel.timeline, kind 7): the next move decides anew whether the drag is horizontal (EditorContext.onDrag). */
    constructor(coordinator: editor.EditorContext, thumbs: LazyListState, times: LazyListState, kind: Int) : this(
        { _: Any? -> (coordinator.timelineViewModel as TimelineViewModel).run { dragStarted = true; horizontalDrag = false } }, thumbs, times, kind,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? = (onResult as (Any?) -> Any?).invoke(result)
}
