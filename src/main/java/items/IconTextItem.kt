package items

import androidx.compose.ui.Modifier
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import app.state.ObservableValue
import attribute.IconTextAttribute
import model.ButtonType
import model.StatusType

/**
 * An icon beside a text (the compiled-form code's name for attribute.IconTextAttribute), built through
 * its default-argument constructor (icon, text, background, spacing, status, button type, mask of
 * defaulted arguments): a null takes the default.
 */
typealias IconTextItem = IconTextAttribute

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun IconTextItem(
    icon: IconAttributeModel,
    text: TextAttributeModel,
    background: Modifier?,
    spacing: Modifier?,
    status: ObservableValue<*>?,
    buttonType: ButtonType?,
    mask: Int
): IconTextAttribute = IconTextAttribute(
    iconAttributeModel = icon,
    textAttributeModel = text,
    background = background ?: Modifier,
    spacing = spacing ?: Modifier,
    status = (status as ObservableValue<StatusType>?) ?: com.bumptech.glide.d_2.b(StatusType.UNDEFINED),
    buttonType = buttonType ?: ButtonType.NONE
)
