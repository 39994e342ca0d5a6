// Stands in for okio's Okio.buffer (R8's Ka.a_2.h), as TaskCoroutine kind 18 wraps a sink.
package Ka

import okio.BufferedSink
import okio.Sink
import okio.buffer

object a_2 {
    @JvmStatic
    fun h(sink: Sink): BufferedSink = sink.buffer()
}
