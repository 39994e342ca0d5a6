package app.ui

/** A dialog that shows a result (TaskCoroutine kind 22 shows it). */
interface ResultDialog {
    fun show()
}
