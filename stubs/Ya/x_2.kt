// Stands in for kotlin-reflect's ModuleDescriptor (R8 name Ya.x_2).
package Ya

typealias x_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
