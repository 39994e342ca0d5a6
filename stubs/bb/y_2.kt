// Stands in for kotlin-reflect's ModuleDescriptor (R8 name bb.y_2); same members.
package bb

typealias y_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
