// LazyListScope.items(list, key)'s index-to-key lambda: the key of the item at the index (DispatchLambda kind 11;
// kind is R8's class id).
package lazylist

class LazyItemHeader(val kind: Int, val keyOf: (Any?) -> Any?, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
