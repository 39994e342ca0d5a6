package permissionscopes

import app.editor2.PanelRecompose
import app.media.picker.MediaPickerComponent
import permissioncallback.PermissionCallback
import permissiontype.PermissionType

/** Recompose block of MediaPickerComponent's PermissionScreen (kind 0). */
class ScreenRestart(owner: MediaPickerComponent, types: ArrayList<PermissionType>, callback: PermissionCallback, changed: Int, kind: Int) :
    PanelRecompose(changed, { c, f -> owner.PermissionScreen(types, callback, c, f) })

/** Recompose block of MediaPickerComponent's DeniedMessage (0), PermissionLayout (1), MediaPickerBackArrow (2) and HeaderDivider (3). */
class IntRestart(owner: MediaPickerComponent, changed: Int, kind: Int) : PanelRecompose(changed, kind,
    { f, c -> owner.DeniedMessage(f, c) }, { f, c -> owner.PermissionLayout(f, c) },
    { f, c -> owner.MediaPickerBackArrow(f, c) }, { f, c -> owner.HeaderDivider(f, c) })

/** Recompose block of MediaPickerComponent's ShowSettingsPrompt (0) and ShowOptionalSection (1). */
class FlagRestart(owner: MediaPickerComponent, visible: Boolean, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    if (kind == 1) owner.ShowOptionalSection(f, c, visible) else owner.ShowSettingsPrompt(f, c, visible)
})

/** Recompose block of MediaPickerComponent's PermissionContent (0) and GrantPermissionButton (1). */
class CallbackRestart(owner: MediaPickerComponent, callback: PermissionCallback, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    if (kind == 1) owner.GrantPermissionButton(callback, c, f) else owner.PermissionContent(callback, c, f)
})
