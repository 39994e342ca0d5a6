// The list position MultiCaseLambda kind 5 (a lazy list's launch) hands its task: the item index to bring to the viewport.
package viewport

class ViewportEnd(val index: Int)
