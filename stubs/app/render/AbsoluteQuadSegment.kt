// R8's merged lambda class app.render.AbsoluteQuadSegment as TaskDispatcher kind 3 makes it (kind 13): each entry of a request
// state is a callback, and it is called.
package app.render

class AbsoluteQuadSegment(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        (entry as () -> Any?).invoke()
    }
}
