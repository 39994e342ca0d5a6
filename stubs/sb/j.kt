// Stands in for kotlin-reflect's ProtoBuf.Class (R8 name sb.j).
package sb

typealias j = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class
