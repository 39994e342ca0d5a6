@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (same members: the
// constructor (serialName, generatedSerializer, elementsCount) and addElement), under the shrunk name.
package serializers

typealias PluginDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
