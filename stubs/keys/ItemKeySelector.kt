// The key lambda LazyListScope.items(list, key) takes, here the item itself as its key, as the first commit's
// FilterListContent keys its rows (DispatchLambda kind 11; kind is R8's class id).
package keys

class ItemKeySelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item
}
