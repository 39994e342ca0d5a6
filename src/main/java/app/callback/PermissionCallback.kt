package app.callback

/**
 * Answers of permission requests that MainActivity hands on. Kind 23 is the export's notification
 * request (ExportStarter), whose answer changes nothing: the export goes on either way.
 */
class PermissionCallback(val kind: Int) : permission.PermissionCallback {
    override fun onResult(granted: Boolean) {
    }
}
