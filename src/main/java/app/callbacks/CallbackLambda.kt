package app.callbacks

/**
 * Callbacks handed on by [kind]: 4 (the export screen's cancel, ExportCancelHandler) runs [target],
 * the screen's stop callback, once the service has dropped the export.
 */
class CallbackLambda(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        (target as Function0<*>).invoke()
    }
}
