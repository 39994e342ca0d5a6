package app.editor

/** What a flow source of the editor resolves to (DispatchCallable kind 1). */
interface EditorHandle
