package app.scope

/** The timeline panel's own coroutine scope (ColorPickerPanel's state), as EditorUiLambda launches its jobs in it. */
typealias EditorScope = kotlinx.coroutines.CoroutineScope
