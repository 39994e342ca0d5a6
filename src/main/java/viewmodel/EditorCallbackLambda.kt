package viewmodel

/**
 * The feature sheet's three merged callbacks (EditorContext.RenderFeatureScreen, kinds 15 to 17).
 * The first commit holds no body for them, so they do nothing.
 */
class EditorCallbackLambda(val owner: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {}
}
