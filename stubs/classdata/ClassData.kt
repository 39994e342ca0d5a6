// Stands in for kotlin-reflect's ClassData and ClassDataFinder under the names PaywallScreen uses.
package classdata

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder

typealias ClassData = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

/** ClassDataFinder with its member under the name PaywallScreen implements. */
interface ClassDataLookup : ClassDataFinder {
    fun findData(classId: ClassId): ClassData?

    override fun findClassData(classId: ClassId): ClassData? = findData(classId)
}
