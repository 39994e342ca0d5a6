package b8

import androidx.compose.ui.graphics.Color

/** The picker thumbnail's colours as compiled code passes them (packed): the shade at the bottom of a video's thumbnail. */
object MediaColors {
    @JvmField
    val shade: Long = Color(0x99000000).value.toLong()
}
