package callbacks

import app.editor.ui.AnnotationLoader
import viewmodel.ProjectsViewModel

/**
 * The projects screen's delete confirmation buttons (AnnotationLoader.renderConfirmDialog): kind 2
 * closes it and keeps the draft, kind 3 deletes the chosen draft. The media picker's permission
 * screen (MediaPickerComponent): kind 25 its grant button asks for the permission, kind 26 its back
 * arrow goes back.
 */
class ActionLambda(val owner: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            25 -> return (owner as permission.PermissionHandler).requestPermission()
            26 -> return bridge.AndroidInterfaceHolder.instance?.activity?.onBackPressedDispatcher?.onBackPressed()
        }
        val projects = (owner as AnnotationLoader).model as ProjectsViewModel
        when (kind) {
            2 -> projects.dismissDeleteDialog()
            else -> projects.deleteDrafts()
        }
        return Unit
    }
}
