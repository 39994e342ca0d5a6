package canvas

/** A holder of the editor's canvas, which DispatchCallable kind 13 hands back. */
interface CanvasHolder
