package focus

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation

/**
 * The launched effect of EditorContext's text fields (the label field, kind 2, and the search field,
 * kind 1): it moves the focus to [requester] once the field is composed.
 */
class FocusRequestEffect(private val requester: FocusRequester, continuation: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        requester.requestFocus()
        return Unit
    }
}
