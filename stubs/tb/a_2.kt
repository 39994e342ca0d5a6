// Stands in for kotlin-reflect's BinaryVersion (R8 name tb.a_2).
package tb

typealias a_2 = kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
