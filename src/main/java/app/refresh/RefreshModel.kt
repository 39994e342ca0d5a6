package app.refresh

/** The outputs list's state (OutputFileState, the holder of its refreshState) under the name the outputs sheet's block (app/editor/ui/ComposeLambda kind 17) reads it by. */
typealias RefreshModel = app.output.OutputFileState
