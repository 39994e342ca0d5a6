package app.listeners

import app.editor.ui.TextContainerUtils

/** Listens to the edited text's draft (ActionCollector kind 0 subscribes it): a change runs the container's onChanged. */
class StateListener(val owner: TextContainerUtils, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (owner.onChanged as () -> Unit)()
    }
}
