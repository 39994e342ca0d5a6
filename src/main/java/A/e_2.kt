package A

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import app.gesture.GestureTarget
import app.media.MediaItemState

/** Recompose block of WatermarkPanel's drawItemRow (26): re-runs it with the caller's flags; kind 18 is PointerActionHandler's drag move. */
class e_2 : PanelRecompose {
    private var target: GestureTarget? = null

    constructor(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, item: MediaItemState) : super(changed, { c, f -> owner.drawItemRow(item, c, f) })

    /** Kind 18: each drag step moves the target by its amount and consumes the change. */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, target: Any?, @Suppress("UNUSED_PARAMETER") flag: Any?) : super(0, { _, _ -> }) {
        this.target = target as GestureTarget
    }

    override fun invoke(composer: Any?, force: Any?): Any? {
        val target = target ?: return super.invoke(composer, force)
        (composer as PointerInputChange).consume()
        target.position += force as Offset
        return Unit
    }
}
