/*
 * Adds the name k for addElement and otherwise behaves as the library descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor, under its shrunk
// name tc.e0_2, with k = addElement.
package tc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
class e0_2(serialName: String, generatedSerializer: D_2<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount) {
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)
}
