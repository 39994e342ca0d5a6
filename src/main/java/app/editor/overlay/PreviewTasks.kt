@file:Suppress("UNUSED_PARAMETER")
package app.editor.overlay

/**
 * The transition preview's pending job (applyTransition, kind 1, launched after the player is seeked
 * before the transition): no caller shows its body, so it does no work (rule 3).
 */
class PreviewTasks(state: Any?, completion: Any?, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
