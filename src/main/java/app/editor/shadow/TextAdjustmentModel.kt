/*
 * Holds a set of text style settings, one ObservableValue per setting, each initialized from d_2.b
 * with a default of false, true, 0f, LEFT or NORMAL. TextAdjustmentModelSerializer reads and
 * writes it and must repeat the same defaults.
 */
package app.editor.shadow

import app.state.ObservableValue
import app.text.TextAlignment
import app.text.TextCase
import com.bumptech.glide.d_2
import kotlinx.serialization.Serializable

/**
 * Serialization goes through TextAdjustmentModelSerializer, so adding, removing or reordering a
 * constructor parameter also requires matching changes to its element indices and defaults.
 */
@Serializable(with = TextAdjustmentModelSerializer::class)
data class TextAdjustmentModel(
    var isBoldEnabled: ObservableValue<Boolean> = d_2.b(false),
    var isBold: ObservableValue<Boolean> = d_2.b(false), // storing bold state
    var isItalicEnabled: ObservableValue<Boolean> = d_2.b(false),
    var isItalic: ObservableValue<Boolean> = d_2.b(false), // storing italic state
    var isUnderlineEnabled: ObservableValue<Boolean> = d_2.b(true),
    var isUnderline: ObservableValue<Boolean> = d_2.b(false), // storing underline state
    var curve: ObservableValue<Float> = d_2.b(0f),
    var characterSpacer: ObservableValue<Float> = d_2.b(0f),
    var lineSpacer: ObservableValue<Float> = d_2.b(0f),
    var textAlignment: ObservableValue<TextAlignment> = d_2.b(TextAlignment.LEFT),
    var textWithCase: ObservableValue<TextCase> = d_2.b(TextCase.NORMAL),
) {
    /**
     * Returns the same object as isBold, so a change through either name is seen through the
     * other; as a body property it is outside data class equals, copy and serialization.
     */
    val bold: ObservableValue<Boolean>
        get() = isBold

    /**
     * Same aliasing as bold, here for isItalic.
     */
    val italic: ObservableValue<Boolean>
        get() = isItalic
}
