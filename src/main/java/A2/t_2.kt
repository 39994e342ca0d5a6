package A2

/**
 * R8's merged lambda class A2.t_2 as EditorContext builds it: kind 27 is the search field's
 * keyboard Done (the focus cleared); kind 26 (the selection bar's action) has no body in the first
 * commit and does nothing.
 */
class t_2(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 27) {
            (owner as androidx.compose.ui.focus.FocusManager).clearFocus(false)
        }
        return Unit
    }
}
