package layout

/** What a layout result was measured from (DispatchLambda kind 6). */
interface LayoutSource
