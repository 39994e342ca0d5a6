// Stands in for kotlin-reflect's ClassDescriptor (R8 name Ya.e_2).
package Ya

typealias e_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
