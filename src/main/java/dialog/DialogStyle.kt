package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The media picker's retry dialog style (MediaPickerComponent's holder, kind 4) and its buttons' look. */
class DialogStyle(val kind: Int) {
    companion object {
        /** A dialog button: its background and a thin border in a rounded shape, with inner padding. */
        fun buttonModifier(background: Color, border: Color): Modifier {
            val shape = RoundedCornerShape(8.dp)
            return Modifier.border(1.dp, border, shape).background(background, shape).padding(horizontal = 16.dp, vertical = 8.dp)
        }
    }
}
