package app.editor3

/** The editor's merged value-step lambdas, [kind] picking the step (the effects panel's value change, kind 3); like EditorAction, the first commit holds no body for them. */
class EditorValueAction(val owner: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
