// Stands in for kotlin-reflect's ProtoBuf.EnumEntry (R8 name sb.t_2).
package sb

typealias t_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry
