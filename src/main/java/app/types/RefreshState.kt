package app.types

/** app.model.RefreshState (where the outputs list's load stands) under the name the outputs sheet's block (app/editor/ui/ComposeLambda kind 17) imports it by. */
typealias RefreshState = app.model.RefreshState
