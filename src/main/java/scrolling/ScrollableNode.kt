package scrolling

import app.editor.BringIntoViewNode

/** Compose foundation's ScrollableNode as its placement callback (app.callbacks.DispatchLambda 5) reads it: its bring-into-view node. */
class ScrollableNode(val contentNode: BringIntoViewNode)
