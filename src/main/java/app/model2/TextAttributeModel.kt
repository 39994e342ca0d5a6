package app.model2

import app.state.ObservableValue
import com.bumptech.glide.d_2
import graphics.ColorValue
import layout.FixedInsets
import layout.Insets
import model.AttributeStatus
import model.ButtonType
import text.TextAppearance
import ui.AlignmentCompanion
import ui.ContentAlignment
import ui.LayoutModifier
import ui.ModifierCompanion

/**
 * textStyle and textColor are vars and can change after construction; the other fields are fixed.
 * maxLines defaults to Int's largest value, so there is effectively no line limit unless one is
 * given.
 */
data class TextAttributeModel(
    val text: String,
    var textStyle: TextAppearance,
    var textColor: ColorValue,
    val background: LayoutModifier = ModifierCompanion.default,
    val paddingValues: Insets = FixedInsets(0f, 0f, 0f, 0f),
    val maxLines: Int = Integer.MAX_VALUE,
    val status: ObservableValue<AttributeStatus> = d_2.b(
        AttributeStatus.UNDEFINED),
    val buttonType: ButtonType = ButtonType.NONE,
    val alignment: ContentAlignment = AlignmentCompanion.default
)
