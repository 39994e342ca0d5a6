// Stands in for kotlin-reflect's NameResolver (SharedStatement kind 1 is its ProtoContainer).
package channel

typealias ChannelSource = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
