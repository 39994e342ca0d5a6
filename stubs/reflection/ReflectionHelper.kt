// Stands in for Gson's ReflectionHelper under the names WrapperHandler's constructorFor uses:
// ACCESSOR its record helper, describe its constructorToString, troubleshootingSuffix its
// inaccessible-object suffix (private: reached by reflection).
package reflection

import com.google.gson.internal.reflect.ReflectionHelper as GsonReflection
import java.lang.reflect.Constructor

object ReflectionHelper {
    val ACCESSOR: Any? = field("RECORD_HELPER")

    fun describe(constructor: Constructor<*>): String = GsonReflection.constructorToString(constructor)

    fun troubleshootingSuffix(e: Exception): String =
        GsonReflection::class.java.getDeclaredMethod("getInaccessibleTroubleshootingSuffix", Exception::class.java)
            .apply { isAccessible = true }.invoke(null, e) as String

    private fun field(name: String): Any? =
        GsonReflection::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)
}
