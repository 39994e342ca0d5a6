package app.output

import app.core2.EditorContext
import app.editor.ui3.EditorPanel

/** An editor panel's content for its editor context (ComposeContentLambda kind 11; told by no caller): the context's own content (render). */
@Suppress("UnusedReceiverParameter")
fun EditorPanel.panelContent(context: EditorContext, composer: f0.r_2, changed: Int) = context.render(changed, composer)
