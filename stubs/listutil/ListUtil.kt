// Stands in for Compose's List.fastForEach under the R8 name listutil.ListUtil (app/render/TaskDispatcher kind 3).
package listutil

object ListUtil {
    fun forEachItem(list: List<*>, action: (Any?) -> Unit) {
        for (i in list.indices) action(list[i])
    }
}
