package offsets

import androidx.compose.ui.unit.IntOffset

/** A fixed offset (ColorPickerPanel.fileThumbnail, kind 2): the packed x (high) and y (low) px it was built with. */
class OffsetLambda(private val packed: Long, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, IntOffset> {
    override fun invoke(density: Any?): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
}
