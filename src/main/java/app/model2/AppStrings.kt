package app.model2

/** One language's UI strings (StringBundle) under the name the outputs sheet's block (app/editor/ui/ComposeLambda kind 17) reads them by. */
typealias AppStrings = StringBundle
