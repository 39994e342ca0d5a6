// Not a library class: the material3 composables that the c0 adapters (J_2, y0_2, L0_2) hand on
// to, in source form, with colours as the packed longs compiled code passes. The Java adapters call
// these with the real Composer, since compiled-form code calls them outside a composable.
package c0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
object Material3Calls {
    /** A Color handed on from Java as an object, as the packed long the composables take. */
    @JvmStatic
    fun packed(color: Any): Long = (color as Color).value.toLong()

    /** ModalBottomSheet(onDismissRequest, modifier, sheetState, containerColor, contentColor, content) */
    @Composable
    @JvmStatic
    fun sheet(
        onDismiss: () -> Unit,
        modifier: Modifier,
        state: SheetState,
        containerColor: Long,
        contentColor: Long,
        content: @Composable ColumnScope.() -> Unit,
    ) = ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = state,
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        content = content,
    )

    /** Slider(value, onValueChange, modifier, enabled, valueRange, onValueChangeFinished, colors, interactionSource) */
    @Composable
    @JvmStatic
    fun slider(
        value: Float,
        onValueChange: (Float) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        range: ClosedFloatingPointRange<Float>,
        onValueChangeFinished: (() -> Unit)?,
        colors: g0_2,
        source: MutableInteractionSource?,
    ) = Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = range,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors.colors(),
        interactionSource = source ?: androidx.compose.runtime.remember { MutableInteractionSource() },
    )

    /**
     * TextField(value, onValueChange, modifier, readOnly, placeholder, leadingIcon, trailingIcon,
     * keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, colors);
     * a line count of 0 is the library default.
     */
    @Composable
    @JvmStatic
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        readOnly: Boolean,
        placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        source: MutableInteractionSource?,
        colors: B0_2,
    ) = TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = if (maxLines != 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
        minLines = if (minLines != 0) minLines else 1,
        interactionSource = source,
        colors = colors.colors(),
    )
}
