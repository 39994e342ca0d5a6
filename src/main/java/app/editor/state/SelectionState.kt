package app.editor.state

/** The editor's selection (a selected item held in state) under the name the effects panel's block (ComposeLambda kind 11) reads it by. */
typealias SelectionState = SelectionHolder
