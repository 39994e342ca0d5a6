// kotlin.collections' list functions under the name listops.ListFunctions (app.editor.MultiCaseLambda kind 8).
package listops

object ListFunctions {
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()
    fun <T> last(list: List<T>): T = list.last()
    fun <T> dropLast(list: List<T>): List<T> = list.dropLast(1)
    fun <T> plus(list: List<T>, other: List<T>): List<T> = list + other
}
