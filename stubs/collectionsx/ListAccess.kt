// Stands in for the standard library's firstOrNull(List) under the name WrapperHandler uses.
package collectionsx

object ListAccess {
    fun elementOrNull(list: List<*>): Any? = list.firstOrNull()
}
