package dialogs

/** A dialog's state: its container holds whether it shows (DispatchCallable kind 3 closes it). */
interface DialogState {
    val container: Any?
}
