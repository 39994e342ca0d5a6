// Stands in for kotlinx.serialization.KSerializer (same members), under the name the shrunk code uses.
package serialization

typealias ValueSerializer<T> = kotlinx.serialization.KSerializer<T>
