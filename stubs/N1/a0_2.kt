// Stands in for kotlin-reflect's TypeParameterUpperBoundEraser (R8 name N1.a0_2).
package N1

typealias a0_2 = kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
