// Stands in for kotlin-reflect's NotFoundClasses.ClassRequest (R8 name Ya.z_2; private to
// NotFoundClasses): the key of EditorContext kind 27's memoized class lookup, a class id and the
// type-parameter counts of its outer classes.
package Ya

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class z_2(val classId: ClassId, val typeParametersCount: List<Int>)
