// Stands in for kotlin-reflect's class source of ProtoBasedClassDataFinder, (ClassId) -> SourceElement (R8 name Kb.z_2).
package Kb

typealias z_2 = (kotlin.reflect.jvm.internal.impl.name.ClassId) -> kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
