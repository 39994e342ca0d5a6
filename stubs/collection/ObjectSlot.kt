// androidx.collection's MutableScatterSet under the name collection.ObjectSlot (DispatchLambda kind 16: the
// snapshot read observer's set of read values).
package collection

typealias ObjectSlot = androidx.collection.MutableScatterSet<Any?>
