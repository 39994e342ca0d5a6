// Stands in for kotlinx.serialization's KSerializer under the name serialization.Serializer.
package serialization

typealias Serializer = kotlinx.serialization.KSerializer<*>
