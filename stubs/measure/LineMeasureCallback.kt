// Stands in for Compose foundation's grid line prefetch callback (counter shared by the line's items).
package measure

import kotlin.jvm.internal.Ref

class LineMeasureCallback(val owner: Any?, val counter: Ref.IntRef, val items: List<*>, val lineIndex: Int, val result: Any?)
