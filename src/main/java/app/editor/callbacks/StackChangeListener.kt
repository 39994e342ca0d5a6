package app.editor.callbacks

/**
 * Completion callback of a stack navigation; both stacks are only read.
 */
class StackChangeListener(
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            else -> {
                // Either argument that is not a List throws here; only their sizes are read.
                val newStack = p1 as List<*>
                val oldStack = p2 as List<*>
                newStack.size
                oldStack.size
            }
        }
    }
}
