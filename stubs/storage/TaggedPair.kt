// Stands in for library builders that R8 merged into one two-field class (kind picks the role):
// Play Billing's ProductDetailsParams.Builder (7: first = product details, second = offer token)
// and BillingFlowParams.Builder (6: first = the product list, second = the update parameters), and
// Room's InvalidationLiveDataContainer (first = the database, second = the real container).
package storage

class TaggedPair(val kind: Int, flag: Boolean) {
    var first: Any? = null
    var second: Any? = null
}
