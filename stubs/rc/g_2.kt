// Stands in for kotlinx.serialization.descriptors.SerialDescriptor (same members), under its shrunk
// name rc.g_2.
package rc

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
