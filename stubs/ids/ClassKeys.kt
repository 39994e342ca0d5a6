// Stands in for kotlin-reflect's ReflectClassUtil (a class's ClassId) under the name PaywallScreen uses.
package ids

import reflectcore.ReflectAccess
import kotlin.reflect.jvm.internal.impl.name.ClassId

object ClassKeys {
    fun of(klass: Class<*>): ClassId = ReflectAccess.classIdOf(klass)
}
