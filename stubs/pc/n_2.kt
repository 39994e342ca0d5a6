@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for kotlinx.serialization.UnknownFieldException(index) (thrown by a generated serializer
// for an element index it does not know), under its shrunk name pc.n_2.
package pc

fun n_2(index: Int): Throwable = kotlinx.serialization.UnknownFieldException(index)
