// Stands in for kotlin-reflect's ProtoBuf.PackageFragment (R8 name sb.E_2).
package sb

typealias E_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
