// Offset's packed value for Java callers (a value class's packedValue has no Java-callable getter): app.editor3's OverlayHitTestJob.
package app.geometry

object PackedOffsets {
    @JvmStatic
    fun packed(offset: Any?): Long = (offset as androidx.compose.ui.geometry.Offset).packedValue
}
