package dialog

/** An open dialog, as its buttons close it (DispatchLambda kind 4). */
fun interface DialogHandle {
    fun close()
}
