package app.model2

import androidx.compose.ui.geometry.Offset

/**
 * Only the top leading icon and its action are required. The bottom trailing pan pair has no
 * default and must be passed, even if it is null.
 */
data class SelectionOverlayIconActionModel(
    val topLeadingIcon: IconAttributeModel,
    val topLeadingAction: Function0<Unit>,
    val topTrailingIcon: IconAttributeModel? = null,
    val topTrailingAction: Function0<Unit>? = null,
    val bottomLeadingIcon: IconAttributeModel? = null,
    val bottomLeadingAction: Function0<Unit>? = null,
    val bottomTrailingPanIcon: IconAttributeModel?,
    val bottomTrailingPanTransform: Function2<Offset, Float, Unit>?
) {
    /** The form the editor's selection layer builds (EditorTimelineView): first, second and third slots, no pan icon. */
    constructor(
        firstIcon: IconAttributeModel,
        firstAction: () -> Any?,
        secondIcon: IconAttributeModel? = null,
        secondAction: (() -> Any?)? = null,
        thirdIcon: IconAttributeModel?,
        thirdAction: (() -> Any?)?
    ) : this(
        firstIcon, { firstAction() }, secondIcon, secondAction?.let { { it(); Unit } },
        thirdIcon, thirdAction?.let { { it(); Unit } }, null, null
    )

    // The names the selection frame (DiskCacheWrapper) reads: the top leading and trailing icons with their clicks, and
    // the bottom trailing pan icon, whose drag hands its scale (on both axes) and rotation on to the pan transform.
    val topStartIcon get() = topLeadingIcon
    val onTopStartClick get() = topLeadingAction
    val topEndIcon get() = topTrailingIcon
    val onTopEndClick get() = topTrailingAction
    val bottomEndIcon get() = bottomTrailingPanIcon
    val onBottomEndDrag: (Float, Float) -> Unit get() = { scale, rotation -> bottomTrailingPanTransform?.invoke(Offset(scale, scale), rotation) }
}
