@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.json.internal.JsonFriendModuleApi::class)
// Stands in for kotlinx-serialization's internal escape tables (StringOps: ESCAPE_MARKERS, ESCAPE_STRINGS) as ValueWriter's JSON string writer reads them.
package app.json

object JsonEscapes {
    val escapeFlags: ByteArray get() = kotlinx.serialization.json.internal.ESCAPE_MARKERS

    val escapes: Array<String?> get() = kotlinx.serialization.json.internal.ESCAPE_STRINGS
}
