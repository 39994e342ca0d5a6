// Stands in for androidx.collection.LruCache and MutableScatterMap (the font caches' stores) under
// the names collection.LruStore and collection.PermanentStore.
package collection

typealias LruStore = androidx.collection.LruCache<Any, Any>
typealias PermanentStore = androidx.collection.MutableScatterMap<Any, Any?>
