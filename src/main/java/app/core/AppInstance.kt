package app.core

/** The running app's handle, as the editor's selection layer checks it before reporting (null until MainActivity sets it). */
object AppInstance {
    val current get() = bridge.AndroidInterfaceHolder.androidInterface
}
