package app.actions

/** An editor action run with no arguments (TaskCoroutine kind 27 runs it). */
interface EditorViewModel2 {
    operator fun invoke()
}
