// Stands in for okhttp3.Headers under the name http.HeaderList (BackgroundPanel's merged okhttp Request kind, 20).
package http

typealias HeaderList = okhttp3.Headers
