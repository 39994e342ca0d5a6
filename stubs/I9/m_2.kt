// Stands in for R8's holder I9.m_2 of ktor-client's header names that mergeHeaders sends once per
// value (`a`: the library's private DATE_HEADERS in io.ktor.client.engine.UtilsKt, by reflection).
package I9

object m_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val a: Set<String> = Class.forName("io.ktor.client.engine.UtilsKt").getDeclaredField("DATE_HEADERS")
        .apply { isAccessible = true }.get(null) as Set<String>
}
