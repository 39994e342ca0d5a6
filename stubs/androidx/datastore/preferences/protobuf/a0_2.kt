// Stands in for the protobuf-lite runtime's SmallSortedMap (R8's a0_2; a FieldSet's field map),
// package-private in the runtime on the class path (kotlin-reflect's copy): named by its public face, Map.
package androidx.datastore.preferences.protobuf

typealias a0_2<K, V> = Map<K, V>
