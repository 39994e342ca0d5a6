// Stands in for Compose material's TextFieldDefaults (R8 name Y.i1_2; c = textFieldColors with the
// text, cursor and focused indicator colours) and TextFieldKt (Y.t1_2; a = TextField in its compiled
// form, as EditorContext.renderLabel calls it: the arguments it passes as null or 0 take the defaults).
package Y

import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import f0.compose
import f0.r_2

object i1_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(textColor: Color, cursorColor: Color, indicatorColor: Color, composer: r_2, changed: Int): TextFieldColors {
        val colors: @Composable () -> TextFieldColors =
            { TextFieldDefaults.textFieldColors(textColor = textColor, cursorColor = cursorColor, focusedIndicatorColor = indicatorColor) }
        return (colors as (Composer, Int) -> TextFieldColors).invoke(composer.composer, 0)
    }
}

object t1_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier, singleLine: Boolean, textStyle: TextStyle?,
        label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        maxLines: Int, minLines: Int, shape: Shape?, colors: TextFieldColors, composer: r_2, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose(0) {
        TextField(
            value, onValueChange as (String) -> Unit, modifier, singleLine = singleLine, maxLines = maxLines, colors = colors,
            label = label?.let { l -> { (l as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0) } },
        )
    }
}
