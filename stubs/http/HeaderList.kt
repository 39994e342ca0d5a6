// Stands in for okhttp3.Headers under the name http.HeaderList (BackgroundPanel's merged okhttp Request kind, 20).
package http

typealias HeaderList = okhttp3.Headers

/** Headers.newBuilder() under the name the merged Request's newBuilder (BackgroundPanel.toBuilder) calls. */
fun okhttp3.Headers.toBuilder(): okhttp3.Headers.Builder = newBuilder()
