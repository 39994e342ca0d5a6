// Stands in for androidx.webkit's WebMessageCompat (a string or array-buffer message) and
// WebViewCompat.WebMessageListener under the names WrapperHandler uses (androidx.webkit is not served).
package messaging

import android.net.Uri
import android.webkit.WebView
import app.core.JsReplyProxyPeer

class WebMessageData private constructor(val data: String?, val arrayBuffer: ByteArray?) {
    constructor(data: String?) : this(data, null)
    constructor(arrayBuffer: ByteArray) : this(null, arrayBuffer)
}

interface WebMessageHandler {
    fun onPostMessage(view: WebView?, message: WebMessageData, sourceOrigin: Uri?, isMainFrame: Boolean, replyProxy: JsReplyProxyPeer)
}
