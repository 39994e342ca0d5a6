// Stands in for kotlin-reflect's DeserializedClassDescriptor (R8 name Mb.j).
package Mb

typealias j = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
