// Stands in for kotlin.collections' List.lastOrNull under the R8 name listutil.ListLookup (app/render/TaskDispatcher kind 27).
package listutil

object ListLookup {
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}
