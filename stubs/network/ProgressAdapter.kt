// Stands in for the app's ktor ProgressListener adapter: hands the download progress on as a
// percentage (0 while the length is unknown).
package network

import io.ktor.client.content.ProgressListener

class ProgressAdapter(private val onProgress: (Int) -> Unit) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        onProgress(if (contentLength == null || contentLength <= 0) 0 else (bytesSentTotal * 100 / contentLength).toInt())
    }
}
