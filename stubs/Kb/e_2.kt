// Stands in for kotlin-reflect's ClassDataFinder (R8 name Kb.e_2), whose findClassData R8 named i.
package Kb

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder

interface e_2 : ClassDataFinder {
    /** findClassData */
    fun i(classId: ClassId): ClassData?

    override fun findClassData(classId: ClassId): ClassData? = i(classId)
}

/** findClassData under R8's name, on the library's own finders. */
fun ClassDataFinder.i(classId: ClassId): ClassData? = findClassData(classId)
