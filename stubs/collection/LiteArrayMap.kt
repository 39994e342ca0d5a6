// Stands in for AndroidX collection's ArrayMap under the name PaywallScreen uses.
package collection

typealias LiteArrayMap = androidx.collection.ArrayMap<Any?, Any?>
