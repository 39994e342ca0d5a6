package widgets

/** A toolbar that expands and collapses. */
interface ToolbarController {
    fun setExpanded(expanded: Boolean)
}
