package app.editor

import app.editor.ui.AnnotationLoader

/**
 * The view model a variant of the merged AnnotationLoader keeps in host (as its editor and mapper),
 * under the name MultiCaseLambda kind 11 reads it by: the filter sheet's view model, which the helpers'
 * MultiCaseLambda kind 9 reads from the same container as viewModel.
 */
val AnnotationLoader.controller: Any? get() = host
