package models

import app.model2.IconAttributeModel
import model.FontWeights
import model.SpacerLevel

/**
 * The icon model of the compiled-form code (also called LabelModel there): app.model2.IconAttributeModel,
 * built through its default-argument constructor (name, resource id, size, colour, padding, custom
 * width and height, status, button type, mask of defaulted arguments): a null or zero takes the default.
 */
typealias IconModel = IconAttributeModel

@Suppress("UNUSED_PARAMETER")
fun IconModel(
    name: String?,
    resId: Int,
    size: FontWeights?,
    color: Any?,
    padding: SpacerLevel?,
    customWidth: Int,
    customHeight: Int,
    status: Any?,
    buttonType: Int,
    mask: Int
): IconAttributeModel = IconAttributeModel(
    name = name ?: "",
    resId = if (resId == 0) -1 else resId,
    iconSizeType = size ?: FontWeights.lg,
    color = colorOf(color),
    padding = padding ?: SpacerLevel.SPACER_LEV_0,
    customWidth = customWidth,
    customHeight = customHeight
)
