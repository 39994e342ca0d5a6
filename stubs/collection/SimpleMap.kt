// Stands in for androidx.collection's SimpleArrayMap under the name collection.SimpleMap (RecyclerView's ViewInfoStore layout map in MediaPickerComponent).
package collection

typealias SimpleMap = androidx.collection.SimpleArrayMap<Any?, Any?>
