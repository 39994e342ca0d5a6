package permission

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The media picker's permission screen state (MediaPickerComponent kind 12's holder): the handler
 * and media kinds the screen was given, the host of its resume watch and permission request, and
 * which of its parts show (the denied message, the request, the resume watch); nothing in the
 * first commit sets the three flags, so they start hidden.
 */
class PermissionState(val kind: Int) {
    var callback: PermissionHandler? = null
    var permissionTypes: ArrayList<app.picker.PermissionType>? = null
    /** The handler the screen was given (its denied section and prompts read it under this name). */
    val permissionHandler: Any?
        get() = callback
    /** The host of its resume watch and permission request. */
    val lifecycleHost: Any = PermissionPrompts()
    val deniedVisible = MutableStateFlow(false)
    val requestVisible = MutableStateFlow(false)
    val resumeVisible = MutableStateFlow(false)

    /** Whether photos or videos are among the kinds asked for (the denied text names visual media then). */
    fun requestsVisualMedia(): Boolean = permissionTypes.orEmpty().any {
        it == app.picker.PermissionType.PHOTO_PERMISSION || it == app.picker.PermissionType.VIDEO_PERMISSION
    }
}
