package app.editor

/** An editor state whose current value DispatchCallable kind 2 reads. */
interface EditorState {
    val current: Any?
}
