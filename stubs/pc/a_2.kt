// Stands in for kotlinx.serialization.KSerializer (same members), under its shrunk name pc.a_2.
package pc

typealias a_2<T> = kotlinx.serialization.KSerializer<T>
