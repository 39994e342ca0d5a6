// Stands in for okio's RealBufferedSource.inputStream() under the R8 name streams.SourceInputStream (app/render/TaskDispatcher kind 15).
package streams

import java.io.InputStream
import okio.BufferedSource

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SourceInputStream(source: BufferedSource, kind: Int): InputStream = source.inputStream()
