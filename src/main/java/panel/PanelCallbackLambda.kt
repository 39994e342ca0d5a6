package panel

import app.core2.EditorContext
import app.receiver.ReceiverCallbacks

/** The panel toolbar's cancel (EditorContext.RenderPanel, kind 0): the close request the picker host was opened with. */
class PanelCallbackLambda(val owner: EditorContext, val kind: Int) : () -> Unit {
    override fun invoke() {
        (owner.job as ReceiverCallbacks).onCloseRequest.invoke()
    }
}
