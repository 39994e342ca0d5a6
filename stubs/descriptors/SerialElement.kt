// Stands in for kotlinx.serialization.descriptors.SerialDescriptor (same members), under the name the
// shrunk code uses.
package descriptors

typealias SerialElement = kotlinx.serialization.descriptors.SerialDescriptor
