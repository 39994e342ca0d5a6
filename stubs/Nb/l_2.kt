// Stands in for kotlin-reflect's StorageManager (R8 name Nb.l_2).
package Nb

typealias l_2 = kotlin.reflect.jvm.internal.impl.storage.StorageManager
