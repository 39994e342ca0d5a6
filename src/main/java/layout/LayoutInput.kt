package layout

/** The input a layout pass hands on with its source (DispatchLambda kind 6). */
interface LayoutInput
