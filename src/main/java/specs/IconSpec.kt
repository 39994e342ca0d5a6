package specs

import androidx.compose.ui.graphics.Color
import app.model2.IconAttributeModel
import app.state.ObservableValue
import model.ButtonType
import model.FontWeights
import model.SpacerLevel
import model.StatusType

/** The icon model under the name the purchase screen uses: app.model2.IconAttributeModel. */
typealias IconSpec = IconAttributeModel

/** An icon by its drawable's id ([icon], as text), size step, tint and custom size. */
fun IconSpec(icon: String, size: FontWeights, tint: Color = Color.Unspecified, width: Int = 0, height: Int = 0): IconAttributeModel =
    IconAttributeModel(name = icon, iconSizeType = size, color = tint, customWidth = width, customHeight = height)

/**
 * The icon model built through its default-argument constructor, as the compiled-form panels call it
 * (name, resource id, size, colour, padding, custom width and height, status, button type, mask of
 * defaulted arguments): a null takes the default; the colour comes as a Color or packed in its Long.
 */
@Suppress("UNUSED_PARAMETER")
fun IconSpec(
    icon: String?,
    resId: Int,
    size: FontWeights?,
    tint: Any?,
    padding: SpacerLevel?,
    width: Int,
    height: Int,
    status: ObservableValue<StatusType>?,
    buttonType: Any?,
    mask: Int
): IconAttributeModel = IconAttributeModel(
    name = icon ?: "",
    resId = if (mask and 2 != 0) -1 else resId,
    iconSizeType = size ?: FontWeights.lg,
    color = models.colorOf(tint),
    padding = padding ?: SpacerLevel.SPACER_LEV_0,
    customWidth = width,
    customHeight = height,
    status = status ?: com.bumptech.glide.d_2.b(StatusType.UNDEFINED),
    buttonType = buttonType as? ButtonType ?: ButtonType.NONE
)
