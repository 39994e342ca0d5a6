// Stands in for kotlin.collections.CollectionsKt (R8 name q0.l_2): b is mutableListOf(vararg), n is
// listOf(element), c is binarySearch and o(array) is array.asList(); R8 merged kotlin-reflect's getExtensionOrNull into the same holder as j, and CoroutineContext.plus as t.
package q0

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

object l_2 {
    /** mutableListOf(vararg elements) (EditorContext kind 2's typeface cache is added to; the others only read) */
    @JvmStatic
    fun <T> b(vararg elements: T): MutableList<T> = mutableListOf(*elements)

    /** listOf(element) */
    @JvmStatic
    fun <T> n(element: T): List<T> = listOf(element)

    /** list.binarySearch(element) on a sorted list of comparables (BackgroundPanel's line offsets) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(list: List<*>, element: Any?): Int = (list as List<Comparable<Any>?>).binarySearch(element as Comparable<Any>?)

    /** array.asList() */
    @JvmStatic
    fun <T> o(elements: Array<out T>): List<T> = elements.asList()

    /** kotlin-reflect's getExtensionOrNull(message, extension) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun j(message: Any, extension: Any): Any? = ProtoBufUtilKt.getExtensionOrNull(
        message as GeneratedMessageLite.ExtendableMessage<Nothing>,
        extension as GeneratedMessageLite.GeneratedExtension<Nothing, Any?>
    )

    /** CoroutineContext.plus (EditorContext kind 4's scope: the main dispatcher plus a SupervisorJob) */
    @JvmStatic
    fun t(context: kotlin.coroutines.CoroutineContext, other: kotlin.coroutines.CoroutineContext) = context + other
}
