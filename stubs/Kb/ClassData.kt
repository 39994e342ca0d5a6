// Stands in for kotlin-reflect's ClassDataFinder (R8 name Kb.e_2; i = findClassData) and ClassData
// (Kb.d_2), as TaggedWrapper's class-data finder kind implements and calls them.
package Kb

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder

typealias d_2 = ClassData

interface e_2 : ClassDataFinder {
    fun i(classId: ClassId): ClassData?

    override fun findClassData(classId: ClassId): ClassData? = i(classId)
}

fun ClassDataFinder.i(classId: ClassId): ClassData? = findClassData(classId)
