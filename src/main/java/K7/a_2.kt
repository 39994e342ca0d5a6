package K7

import app.core2.EditorContext

/**
 * The toggle row's clicks (EditorContext.composeToggleRow): kind 1, the tap, turns the toggle
 * (its ToggleState) over; kind 2, the long press, has no body in the first commit and does nothing.
 */
class a_2(private val owner: EditorContext, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 1) {
            val state = (owner.job as ToggleState).activeFlow
            state.value = state.value != true
        }
        return Unit
    }
}
