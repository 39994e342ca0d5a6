// Stands in for Gson's ConstructorConstructor pieces under the names WrapperHandler's
// constructorFor uses: ObjectCreator is ObjectConstructor; its lambdas as classes picked by kind
// (EnumSet/EnumMap, a message that fails, a no-args constructor or UnsafeAllocator, the default
// collections and maps); LinkedStringMap is LinkedTreeMap; TypeSupport $Gson$Types.
package construct

import com.google.gson.JsonIOException
import com.google.gson.internal.GsonTypes
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import java.lang.reflect.Constructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.EnumSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

typealias ObjectCreator = ObjectConstructor<*>
typealias LinkedStringMap<K, V> = LinkedTreeMap<K, V>

object TypeSupport {
    /** Nothing to prepare: Gson's reflection filters are empty in this app. */
    fun ensureReady() {}

    fun rawTypeOf(type: Type): Class<*> = GsonTypes.getRawType(type)
}

/** kind 0 EnumSet, 1 EnumMap of the type's element or key enum */
class EnumCollectionCreator(private val type: Type, private val kind: Int) : ObjectConstructor<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        val element = (type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>
            ?: throw JsonIOException("Invalid EnumSet/EnumMap type: $type")
        return if (kind == 0) EnumSet.noneOf(element as Class<Nothing>) else EnumMap<Nothing, Any?>(element as Class<Nothing>)
    }
}

class FailingCreator(private val message: String, private val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = throw JsonIOException(message)
}

/** kind 0 the no-args constructor, 1 UnsafeAllocator over the class */
class ReflectiveCreator(private val source: Any, private val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? =
        if (kind == 0) (source as Constructor<*>).newInstance() else UnsafeAllocator.INSTANCE.newInstance(source as Class<*>)
}

class DefaultCollectionCreator(private val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = when (kind) {
        0 -> LinkedHashMap<Any?, Any?>()
        1 -> TreeMap<Any?, Any?>()
        2 -> ConcurrentHashMap<Any?, Any?>()
        3 -> ConcurrentSkipListMap<Any?, Any?>()
        4 -> ArrayList<Any?>()
        5 -> LinkedHashSet<Any?>()
        6 -> TreeSet<Any?>()
        7 -> ArrayDeque<Any?>()
        else -> LinkedTreeMap<String, Any?>()
    }
}
