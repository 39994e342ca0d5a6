package app.editor

/** The editor's padding, which DispatchCallable kind 16 turns into a layout.PaddingNode. */
interface EditorPadding
