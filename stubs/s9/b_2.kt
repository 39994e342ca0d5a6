// Stands in for kotlin-reflect's NameResolverImpl (R8 name s9.b_2).
package s9

typealias b_2 = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolverImpl
