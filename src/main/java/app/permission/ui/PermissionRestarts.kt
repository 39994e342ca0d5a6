package app.permission.ui

import app.editor2.PanelRecompose
import ui.Modifier

/** Recompose block of StoragePermissionScreens' showDeniedDialog (0) and showConfirmDialog (1): re-runs it with the caller's flags. */
class DialogRestartLambda(
    owner: StoragePermissionScreens, positiveText: String, negativeText: String, positiveColor: Long,
    onPositive: () -> Unit, onNegative: () -> Unit, changed: Int, kind: Int
) : PanelRecompose(changed, { c, f ->
    if (kind == 1) owner.showConfirmDialog(positiveText, negativeText, positiveColor, onPositive, onNegative, c, f)
    else owner.showDeniedDialog(positiveText, negativeText, positiveColor, onPositive, onNegative, c, f)
})

/** Recompose block of StoragePermissionScreens' showSettingsIcon (0) and showGrantAccessHint (1). */
class HintRestartLambda(owner: StoragePermissionScreens, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    if (kind == 1) owner.showGrantAccessHint(f, c) else owner.showSettingsIcon(f, c)
})

/** Recompose block of StoragePermissionScreens' showClickableLabel. */
class ButtonRestartLambda(
    owner: StoragePermissionScreens, modifier: Modifier, text: String, color: Long, onClick: () -> Unit, changed: Int
) : PanelRecompose(changed, { c, f -> owner.showClickableLabel(modifier, text, color, onClick, c, f) })
