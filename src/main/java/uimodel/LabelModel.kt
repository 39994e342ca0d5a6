package uimodel

/** The icon model under the name the share dialog gives it (see models.IconModel). */
typealias LabelModel = app.model2.IconAttributeModel

fun LabelModel(
    name: String?,
    resId: Int,
    size: model.FontWeights?,
    color: Any?,
    padding: model.SpacerLevel?,
    customWidth: Int,
    customHeight: Int,
    status: Any?,
    buttonType: Int,
    mask: Int
) = models.IconModel(name, resId, size, color, padding, customWidth, customHeight, status, buttonType, mask)
