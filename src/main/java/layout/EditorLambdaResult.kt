package layout

/** A layout pass's result: its source and input, together (DispatchLambda kind 6). */
class EditorLambdaResult(val source: LayoutSource, val input: LayoutInput)
