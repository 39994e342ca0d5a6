/*
 * Ignores the context and returns the given view unchanged, after posting PostedAction 4 in mode 0
 * or 5 otherwise to the view's queue, so the action runs later and not during invoke.
 */
package app.editor.ui2

import android.content.Context
import android.view.View
import app.actions.PostedAction
import kotlin.jvm.functions.Function1

class ViewPostLambda(@JvmField val view: View, @JvmField val mode: Int) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        when (mode) {
            0 -> {
                view.post(PostedAction(4))
                return view
            }
            else -> {
                view.post(PostedAction(5))
                return view
            }
        }
    }
}
