// Shrunk name of okhttp's Http2Connection.Listener companion: a is REFUSE_INCOMING_STREAMS, the listener that
// AnnotationLoader variant 2 (Http2Connection.Builder's fields: the task runner and the listener) starts with.
package Ec

object h_2 {
    @JvmField
    val a: okhttp3.internal.http2.Http2Connection.Listener = okhttp3.internal.http2.Http2Connection.Listener.REFUSE_INCOMING_STREAMS
}
