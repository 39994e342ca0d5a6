// Compose runtime's composition stack traces under the names app.editor.MultiCaseLambda kind 8 uses (the slot
// writer's error context): TraceFrame (ComposeStackTraceFrame), TraceFrame(source, offset) a frame of no group
// key, Traces.build (SlotWriter.buildTrace), TraceLists.singleton (listOf).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "OPT_IN_USAGE_ERROR")

package tracing

import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.SourceInformation
import androidx.compose.runtime.tooling.buildTrace

typealias TraceFrame = ComposeStackTraceFrame

/** (source information typed Any?: that class is opt-in tooling API) */
fun TraceFrame(sourceInfo: Any?, groupOffset: Int?): ComposeStackTraceFrame = ComposeStackTraceFrame(0, sourceInfo as SourceInformation?, groupOffset)

object Traces {
    fun build(writer: SlotWriter, child: Any?, group: Int, parent: Int?): List<ComposeStackTraceFrame> = writer.buildTrace(child, group, parent)
}

object TraceLists {
    fun <T> singleton(item: T): List<T> = listOf(item)
}
