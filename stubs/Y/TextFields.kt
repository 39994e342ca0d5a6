// Stands in for Compose material's TextFieldDefaults (R8 name Y.i1_2; c = textFieldColors with the
// text, cursor and focused indicator colours; a.a = OutlinedTextFieldDecorationBox as TopBarContent calls it) and TextFieldKt (Y.t1_2; a = TextField in its compiled
// form, as EditorContext.renderLabel calls it: the arguments it passes as null or 0 take the defaults).
package Y

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import f0.compose
import f0.r_2

object i1_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(textColor: Color, cursorColor: Color, indicatorColor: Color, composer: r_2, changed: Int): TextFieldColors {
        val colors: @Composable () -> TextFieldColors =
            { TextFieldDefaults.textFieldColors(textColor = textColor, cursorColor = cursorColor, focusedIndicatorColor = indicatorColor) }
        return (colors as (Composer, Int) -> TextFieldColors).invoke(composer.composer, 0)
    }

    val a: i1_2 get() = this

    /** The outlined decoration box: [placeholder] in the empty field, [border] as its container, the other slots left out. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        value: String, innerTextField: Function2<*, *, *>, enabled: Boolean, interactionSource: InteractionSource, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, contentPadding: PaddingValues, border: Function2<*, *, *>, composer: r_2, changed: Int,
    ) = composer.compose(0) {
        fun slot(f: Function2<*, *, *>): @Composable () -> Unit = { (f as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0) }
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value, slot(innerTextField), enabled, true, VisualTransformation.None, interactionSource,
            placeholder = placeholder?.let(::slot), contentPadding = contentPadding, border = slot(border),
        )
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
