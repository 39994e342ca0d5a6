package app.editor3

/**
 * The editor's merged step lambdas, [kind] picking the step: the session task runs kinds 1 and 2 in
 * the background (its steps 3 and 4, which nothing starts yet). The first commit holds no body for
 * them, so they do nothing.
 */
class EditorAction(val owner: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {}
}
